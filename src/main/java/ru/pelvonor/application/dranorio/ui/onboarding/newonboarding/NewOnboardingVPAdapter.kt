/*
 * Supplies the four onboarding pages to the pager and creates a new page fragment for each index
 * it is asked for. Every position above 2 maps to the final page. Only the visible page is
 * resumed; the others stay started.
 */
package ru.pelvonor.application.dranorio.ui.onboarding.newonboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class NewOnboardingVPAdapter(
    fragmentManager: FragmentManager
) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int = 4
    override fun getItem(position: Int): Fragment =
        when (position) {
            0 -> {
                NewOnboardingFragment0()
            }
            1 -> {
                NewOnboardingFragment1()
            }
            2 -> {
                NewOnboardingFragment2()
            }
            else ->
                NewOnboardingFragment3()
        }
}
