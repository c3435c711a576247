/*
 * Supplies exactly three onboarding pages, each built from its position.
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the selected page, which is what starts and
 * stops each page's video.
 */
package ru.pelvonor.application.dranorio.ui.onboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class OnboardingPageAdapter constructor(
    fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return 3
    }

    override fun getItem(position: Int): Fragment {
        return OnboardingItemFragment.newInstance(position)
    }

    fun startVideo(position: Int) {

    }
}
