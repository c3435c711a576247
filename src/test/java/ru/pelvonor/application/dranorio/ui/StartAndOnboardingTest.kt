/*
 * Follows a first launch through the onboarding pager to SMS login. Launching with no phone and no
 * onboarding flag shows the pager, whose big button and `tvNext` both move forward and whose
 * `tvBack` moves back. The test also follows the last page's chat link and checks that finishing
 * onboarding sets the flag. It confirms the application recorded the first run and configured the
 * chat service before any screen was used.
 */
package ru.pelvonor.application.dranorio.ui

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import io.jaldafen.android.core.main.CarrotInternal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.pelvonor.application.dranorio.AppTest
import ru.pelvonor.application.dranorio.R
import ru.pelvonor.application.dranorio.model.repositories.SettingsRepository
import ru.pelvonor.application.dranorio.ui.onboarding.newonboarding.NewOnboardingFragment
import ru.pelvonor.application.dranorio.ui.onboarding.newonboarding.NewOnboardingFragment3
import ru.pelvonor.application.dranorio.ui.registration.code.SendSmsCodeFragment

class StartAndOnboardingTest : AppTest() {

    @Test
    fun `first run opens onboarding once - four pages, back, Telegram link, then Splash and SMS login`() {
        val activity = launch()
        // the application reported the first run and set the chat up
        assertFalse(settings.isAppFirstStart)
        assertNotNull(CarrotInternal.getService().apiKey)
        val view = activity.screen<NewOnboardingFragment>().requireView()
        val pager = view.findViewById<ViewPager>(R.id.viewPager)
        view.click(R.id.btnBig)
        // Two taps move from page 0 to page 2.
        view.click(R.id.btnBig)
        assertEquals(2, pager.currentItem)
        // Back returns from page 2 to page 1.
        view.click(R.id.tvBack)
        assertEquals(1, pager.currentItem)
        view.click(R.id.btnBig)
        // The big button reaches page 2 again, and `tvNext` reaches page 3, the last of the four.
        view.click(R.id.tvNext)
        assertEquals(3, pager.currentItem)
        assertEquals("Начнём!", view.textOf(R.id.tvNext))

        val link = activity.screen<NewOnboardingFragment3>().requireView().findViewById<TextView>(R.id.tv2)
        (link.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }.single().onClick(link)
        assertTrue(shadowOf(activity).nextStartedActivity.data.toString().startsWith("https://t.me/"))

        // On the last page `tvNext` ends onboarding.
        view.click(R.id.tvNext)
        // Splash, with no session, passes on to the SMS login at once
        activity.screen<SendSmsCodeFragment>()
        assertTrue(settings.isOnboarded(SettingsRepository.ONBOARDING))
    }
}
