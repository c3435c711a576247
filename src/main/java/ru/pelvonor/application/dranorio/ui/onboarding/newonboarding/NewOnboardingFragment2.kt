/*
 * Onboarding page with no logic of its own; all its content comes from its layout.
 */
package ru.pelvonor.application.dranorio.ui.onboarding.newonboarding

import ru.pelvonor.application.dranorio.R
import ru.pelvonor.application.dranorio.ui.base.BaseFragment

class NewOnboardingFragment2 : BaseFragment() {
    override fun getLayoutId(): Int =
        R.layout.fragment_new_onboarding_2
}
