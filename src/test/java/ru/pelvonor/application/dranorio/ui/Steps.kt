package ru.pelvonor.application.dranorio.ui

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import ru.pelvonor.application.dranorio.AppTest
import ru.pelvonor.application.dranorio.R
import ru.pelvonor.application.dranorio.model.repositories.SettingsRepository
import ru.pelvonor.application.dranorio.ui.registration.code.SendSmsCodeFragment

/** Small steps the area A tests share: the SMS screen, the clock, typing, and a tap on a list row by its label. */
internal fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** A new install past onboarding: Splash finds no session and opens the SMS screen. */
internal fun AppTest.openSendSms(): AppActivity {
    settings.setOnboardingViewed(SettingsRepository.ONBOARDING)
    val activity = launch()
    advance(300)
    activity.screen<SendSmsCodeFragment>()
    return activity
}

internal fun View.type(id: Int, text: String) {
    findViewById<EditText>(id).setText(text)
    shadowOf(Looper.getMainLooper()).idle()
}

/** The labels of a list's rows, laid out as a screen would. */
internal fun View.rows(id: Int = R.id.rv_list): List<TextView> = findViewById<RecyclerView>(id).run {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 4000)
    (0 until childCount).map { getChildAt(it).findViewById(R.id.label) }
}

internal fun View.tapRow(label: String) {
    (rows().first { it.text == label }.parent as View).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}
