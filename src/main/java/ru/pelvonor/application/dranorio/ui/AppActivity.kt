/*
 * Hosts all screens in a single fragment container and wires navigation, analytics and crash
 * reporting at startup. onCreate injects the router, navigator holder and settings from the app
 * scope, records the first run, starts Sentry and, on a fresh start only, sets Onboarding or
 * Splash as the root screen. Router commands reach the container only while the navigator is
 * attached, between onResumeFragments and onPause. Back presses go first to the BaseFragment in
 * the container.
 */
package ru.pelvonor.application.dranorio.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.yandex.metrica.YandexMetrica

import io.sentry.Sentry

import javax.inject.Inject

import ru.dranorio.domain.model.User
import ru.pelvonor.application.dranorio.R
import ru.pelvonor.application.dranorio.model.repositories.SettingsRepository
import ru.pelvonor.application.dranorio.ui.base.BaseActivity
import ru.pelvonor.application.dranorio.ui.base.BaseFragment
import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.Router
import ru.terrakok.cicerone.android.support.SupportAppNavigator
import ru.terrakok.cicerone.commands.Command

import toothpick.Toothpick

class AppActivity : BaseActivity() {

    @Inject
    lateinit var navigatorHolder: NavigatorHolder

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var settingsRepository: SettingsRepository

    /** Read on each access, so crash reports carry the user signed in at that time. */
    private val user: User? get() = settingsRepository.user

    /**
     * Turns router commands into fragment transactions on R.id.container.
     */
    private val navigator = object : SupportAppNavigator(this, R.id.container) {
        override fun setupFragmentTransaction(
            command: Command,
            currentFragment: Fragment?,
            nextFragment: Fragment?,
            fragmentTransaction: FragmentTransaction
        ) {
            // Lets the FragmentManager reorder and merge the operations of each navigation
            // transaction instead of running them strictly one by one.
            fragmentTransaction.setReorderingAllowed(true)
        }

        override fun errorOnApplyCommand(command: Command, error: RuntimeException) {
            super.errorOnApplyCommand(command, error)
            // Повторяем команду через 100 мс, чтобы успели обработаться текущие транзакции
            Handler(Looper.getMainLooper()).postDelayed({
                applyCommand(command)
            }, 100)
        }
    }

    /**
     * Log tag shared by the lifecycle log calls below.
     */
    private val TAG = "SOMETAG"

    /**
     * The as? cast yields null, instead of throwing, when the container is empty or holds a
     * fragment that is not a BaseFragment.
     */
    private fun getCurrentFragment(): BaseFragment? =
        supportFragmentManager.findFragmentById(R.id.container) as? BaseFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before everything else in onCreate, so the lateinit fields are set before
        // checkIsFirstLaunch, initSentry and the router read them.
        Toothpick.inject(this, Toothpick.openScope(BaseFragment.APP_SCOPE))
        super.onCreate(savedInstanceState)
        setContentView(R.layout.view_container)

        checkIsFirstLaunch()
        initSentry()

        // After recreation the FragmentManager restores the existing screens, and a new root chain
        // would replace them.
        if (savedInstanceState == null) {
            router.newRootChain(
                if (!settingsRepository.isOnboarded(SettingsRepository.ONBOARDING)) {
                    Screens.Onboarding
                } else {
                    Screens.Splash
                })
        }
    }

    private fun checkIsFirstLaunch() {
        // Clearing the flag straight after reporting means the event is sent only once for as long
        // as the stored settings last.
        if (settingsRepository.isAppFirstStart) {
            YandexMetrica.reportEvent("Bbnkl-Android First Run", mapOf())
            settingsRepository.isAppFirstStart = false
        }
    }

    private fun initSentry() {
        Sentry.init { options ->
            options.dsn =
                "https://examplePublicKey@o0.ingest.sentry.io/0"
            // Runs before every event is sent; if the event already has a user, its username
            // becomes the current user's phone, or null when no user is stored.
            options.setBeforeSend { event, _ ->
                event.user?.username = user?.phone
                event
            }
        }
    }

    override fun onStop() {
        super.onStop()
        Log.i(TAG, "onStop: ${getCurrentFragment()}")
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.i(TAG, "onDestroy: ")
    }

    /**
     * Commands issued while no navigator is attached are held by NavigatorHolder and applied once
     * this runs.
     */
    override fun onResumeFragments() {
        super.onResumeFragments()
        navigatorHolder.setNavigator(navigator)
    }

    override fun onPause() {
        super.onPause()
        Log.i(TAG, "onPause: ")
        // Detaching here keeps fragment transactions from running after the activity has paused.
        navigatorHolder.removeNavigator()
    }

    override fun onBackPressed() {
        // The elvis branch also runs if the fragment's onBackPressed evaluates to null, not only
        // when there is no BaseFragment.
        getCurrentFragment()?.let {
            it.onBackPressed()
        } ?: run {
            super.onBackPressed()
        }
    }


}
