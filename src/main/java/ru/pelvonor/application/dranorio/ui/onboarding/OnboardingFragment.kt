/*
 * Hosts the onboarding pager, a ViewPager filled by OnboardingPageAdapter and mirrored by the
 * tabs. Its pages call back into next and navigateToRegistration. The router and settings
 * repository are looked up in the fragment's scope through property delegates on first access and
 * then kept. Finishing onboarding records it in settings and replaces the navigation stack with
 * the splash screen.
 */
package ru.pelvonor.application.dranorio.ui.onboarding

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager

import kotlinx.android.synthetic.main.fragment_onboarding.*

import ru.pelvonor.application.dranorio.R
import ru.pelvonor.application.dranorio.model.repositories.SettingsRepository
import ru.pelvonor.application.dranorio.ui.Screens
import ru.pelvonor.application.dranorio.ui.base.BaseFragment

class OnboardingFragment: BaseFragment() {

    private val router by RouterScopeDelegate()
    private val settingsRepository by SettingsRepositoryScopeDelegate()

    /**
     * Uses childFragmentManager because the pages are fragments nested inside this one.
     */
    private val adapter by lazy {
        OnboardingPageAdapter(childFragmentManager)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_onboarding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewPager()
    }

    /**
     * Moves forward one page; ViewPager clamps the index to the last page, so calling this on the
     * final page changes nothing.
     */
    fun next() {
        viewPager.currentItem = viewPager.currentItem + 1
    }

    private fun initViewPager() {

        viewPager.adapter = adapter
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                adapter.startVideo(position)
            }

        })
        tabs.setupWithViewPager(viewPager)

        // ViewPager does not report onPageSelected for the initial page, so the first page is
        // started explicitly.
        adapter.startVideo(0)
    }

    fun navigateToRegistration() {
        settingsRepository.setOnboardingViewed(SettingsRepository.ONBOARDING)
        // newRootScreen clears the back stack, so back cannot return to onboarding.
        router.newRootScreen(Screens.Splash)
    }
}
