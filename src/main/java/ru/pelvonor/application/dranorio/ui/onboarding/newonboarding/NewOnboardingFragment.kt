/*
 * Hosts a four-page onboarding pager and keeps one shared bottom button area in step with the page
 * shown. The pager's page-change listener writes the selected index into currentPage and redraws
 * the buttons. The next and back handlers only move the pager, which then fires that listener.
 * Pressing next on the last page records onboarding as viewed and restarts navigation from the
 * splash screen.
 */
package ru.pelvonor.application.dranorio.ui.onboarding.newonboarding

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.button.MaterialButton
import ru.pelvonor.application.dranorio.R
import ru.pelvonor.application.dranorio.model.repositories.SettingsRepository
import ru.pelvonor.application.dranorio.ui.Screens
import ru.pelvonor.application.dranorio.ui.base.BaseFragment
import ru.terrakok.cicerone.Router

class NewOnboardingFragment : BaseFragment() {
    override fun getLayoutId(): Int =
        R.layout.fragment_new_onboarding
    /**
     * Both are looked up in the fragment's scope on first read and cached by their delegates; if
     * the lookup gives null, that read throws IllegalStateException.
     */
    private val router: Router by RouterScopeDelegate()
    private val settingsRepository: SettingsRepository by SettingsRepositoryScopeDelegate()
    private val adapter by lazy {
        // Uses childFragmentManager because the page fragments live inside this fragment.
        NewOnboardingVPAdapter(childFragmentManager)
    }

    /**
     * Mirrors the pager's selected index and is written only by onPageSelected, never directly by
     * the click handlers.
     */
    private var currentPage: Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initVP()
        initListeners()
        // Called here because ViewPager does not call onPageSelected for the page shown when it is
        // first attached, so the buttons would otherwise not match page 0 until the first swipe.
        updateUiState()
    }

    private fun initVP() {
        view!!.findViewById<ViewPager>(R.id.viewPager).adapter = adapter
        view!!.findViewById<ViewPager>(R.id.viewPager)
            .addOnPageChangeListener(vpOnPageChangeListener)
        // Keeps one page on each side of the current one alive while swiping.
        view!!.findViewById<ViewPager>(R.id.viewPager).offscreenPageLimit = 1
    }

    private fun initListeners() {
        view!!.findViewById<MaterialButton>(R.id.btnBig).setOnClickListener {
            onNextClicked()
        }
        view!!.findViewById<MaterialButton>(R.id.tvNext).setOnClickListener {
            onNextClicked()
        }
        view!!.findViewById<TextView>(R.id.tvBack).setOnClickListener {
            onBackClicked()
        }
    }

    private val vpOnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int,
        ) {
        }

        override fun onPageSelected(position: Int) {
            currentPage = position
            updateUiState()
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    private fun onNextClicked() {
        // With four pages, index 3 is last, so next there finishes onboarding; on pages 0 to 2 it
        // moves forward instead, for example from 1 to 2.
        if (currentPage == adapter.count - 1) {
            navigateToRegistration()
        } else {
            // Only moves the pager; currentPage and the buttons change afterwards through
            // onPageSelected.
            view!!.findViewById<ViewPager>(R.id.viewPager).currentItem = currentPage + 1
        }
    }

    fun navigateToRegistration() {
        // Saves the flag first, then replaces the whole navigation stack with the splash screen so
        // back cannot return here.
        settingsRepository.setOnboardingViewed(SettingsRepository.ONBOARDING)
        router.newRootScreen(Screens.Splash)
    }

    private fun onBackClicked() {
        view!!.findViewById<ViewPager>(R.id.viewPager).currentItem =
            currentPage - 1
    }

    private fun updateUiState() {
        // Pages 0 and 1 show the single large button; page 2 and any later index hide it, show the
        // two-button row and put the label on tvNext instead.
        when (currentPage) {
            0 -> {
                view!!.findViewById<LinearLayout>(R.id.twoBtnsLl).visibility =
                    View.GONE
                view!!.findViewById<MaterialButton>(R.id.btnBig).visibility =
                    View.VISIBLE
                view!!.findViewById<MaterialButton>(R.id.btnBig).text =
                    "Вперёд!"
            }
            1 -> {
                view!!.findViewById<LinearLayout>(R.id.twoBtnsLl).visibility = View.GONE
                view!!.findViewById<MaterialButton>(R.id.btnBig).visibility =
                    View.VISIBLE
                view!!.findViewById<MaterialButton>(R.id.btnBig).text =
                    "Принимаю правила!"
            }
            2 -> {
                view!!.findViewById<LinearLayout>(R.id.twoBtnsLl).visibility =
                    View.VISIBLE
                view!!.findViewById<MaterialButton>(R.id.btnBig).visibility =
                    View.GONE
                view!!.findViewById<MaterialButton>(R.id.tvNext).text =
                    "Договорились!"
            }
            else -> {
                view!!.findViewById<LinearLayout>(R.id.twoBtnsLl).visibility =
                    View.VISIBLE
                view!!.findViewById<MaterialButton>(R.id.btnBig).visibility =
                    View.GONE
                view!!.findViewById<MaterialButton>(R.id.tvNext).text =
                    "Начнём!"
            }
        }
    }
}
