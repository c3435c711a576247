/*
 * Last onboarding page, which makes part of its text a tappable span that opens a Telegram
 * channel. The view intent is pinned to the Telegram app when isAppAvailable reports it; otherwise
 * no package is set and the system picks a handler for the link, such as a browser.
 */
package ru.pelvonor.application.dranorio.ui.onboarding.newonboarding

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import ru.pelvonor.application.dranorio.R
import ru.pelvonor.application.dranorio.ui.base.BaseFragment
import ru.pelvonor.application.dranorio.utils.initSpans

class NewOnboardingFragment3 : BaseFragment() {
    override fun getLayoutId(): Int =
        R.layout.fragment_new_onboarding_3

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<AppCompatTextView>(R.id.tv2).apply {
            text =
                getString(R.string.onboarding_telegram_text).initSpans {
                    openTelegram()
                }
            // Without LinkMovementMethod the clickable spans in the text would not receive taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun openTelegram() {
        val telegramIntent = Intent(Intent.ACTION_VIEW)
        telegramIntent.data = Uri.parse("https://t.me/example_channel")
        // A NameNotFoundException here is swallowed, so the intent still starts, just without a
        // package set.
        try {
            // Open directly in the Telegram app when it is installed
            if (isAppAvailable("org.telegram.messenger")) {
                telegramIntent.setPackage("org.telegram.messenger")
            }
        } catch (e: PackageManager.NameNotFoundException) {
        }
        requireActivity().startActivity(telegramIntent)
    }
}
