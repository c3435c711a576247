package ru.pelvonor.application.dranorio

import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import backend.Backend
import com.google.firebase.provider.FirebaseInitProvider
import java.time.Duration
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import ru.pelvonor.application.dranorio.model.repositories.SettingsRepository
import ru.pelvonor.application.dranorio.ui.AppActivity
import toothpick.Toothpick

/**
 * Base of the app's tests: the stand-in backend runs on 127.0.0.1 (the app reaches it through the
 * api.base.url setting), Robolectric starts BbnklApplication from the manifest, and [launch] starts
 * AppActivity as Android does.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    lateinit var backend: Backend

    @Before
    fun startBackend() {
        backend = Backend().start()
        // Android starts the manifest's providers with the process; Robolectric leaves that to the test
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "ru.pelvonor.application.dranorio.firebaseinitprovider")
    }

    @After
    fun stopBackend() {
        // the app's requests still in flight answer in this test, not in the next one's sandbox
        runCatching { settle(5_000) }
        backend.stop()
        Toothpick.reset()
    }

    val settings: SettingsRepository
        get() = Toothpick.openScope("BbnklApplication").getInstance(SettingsRepository::class.java)

    /** Starts the app; with a phone, as that user already signed in on this device. */
    fun launch(phone: String? = null): AppActivity = start(phone).get()

    /** As [launch], keeping the controller to pause, resume or recreate the activity. */
    fun start(phone: String? = null): ActivityController<AppActivity> {
        // a device has an ANDROID_ID; Robolectric's has none until set
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        if (phone != null) {
            settings.setOnboardingViewed(SettingsRepository.ONBOARDING)
            settings.token = backend.session(phone)
        }
        return Robolectric.buildActivity(AppActivity::class.java).setup()
    }

    /**
     * Runs the main looper until [condition] holds: the app's network answers come from other threads.
     * After two seconds the looper's clock moves on too, for work the app re-posts with a delay (the
     * navigator retries a command that failed after 100 ms).
     */
    fun waitUntil(timeoutMs: Long = 20_000, condition: () -> Boolean) {
        val start = System.currentTimeMillis()
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            val waited = System.currentTimeMillis() - start
            check(waited < timeoutMs) {
                "timed out waiting; last warnings: " + ShadowLog.getLogs().filter { it.type >= Log.WARN && !it.tag.startsWith("Shadow") }
                    .takeLast(5).joinToString(" | ") { "${it.tag}: ${it.msg} ${it.throwable}" }
            }
            Thread.sleep(20)
            if (waited > 2_000) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    /** Runs the main looper until the app has had no request in flight for half a second: its loads answer in no fixed order. */
    fun settle(timeoutMs: Long = 20_000) {
        val dispatcher = Toothpick.openScope("BbnklApplication").getInstance(OkHttpClient::class.java).dispatcher
        var quietSince = System.currentTimeMillis()
        waitUntil(timeoutMs) {
            if (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0) quietSince = System.currentTimeMillis()
            System.currentTimeMillis() - quietSince > 500
        }
    }

    fun FragmentActivity.fragments(): List<Fragment> =
        supportFragmentManager.fragments.flatMap { listOf(it) + it.children() }

    private fun Fragment.children(): List<Fragment> =
        if (isAdded) childFragmentManager.fragments.flatMap { listOf(it) + it.children() } else emptyList()

    /** Waits until a resumed fragment of type [F] is on screen. */
    inline fun <reified F : Fragment> FragmentActivity.screen(): F {
        waitUntil { fragments().any { it is F && it.isResumed && it.view != null } }
        return fragments().first { it is F && it.isResumed } as F
    }

    fun View.textOf(id: Int): String = findViewById<TextView>(id).text.toString()

    fun View.click(id: Int) {
        findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()
}
