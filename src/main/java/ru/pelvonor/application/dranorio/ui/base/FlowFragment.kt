/*
 * Runs its own navigation stack inside a child Toothpick scope named per instance and opened under
 * the parent's scope. onCreate installs a FlowNavigationModule built on the parent's Router before
 * injection, so the injected navigatorHolder and router come from the flow's own scope. The
 * navigator is attached only while the fragment is resumed, and the scope is closed once the
 * fragment is removed or its activity finishes.
 */
package ru.pelvonor.application.dranorio.ui.base

import android.os.Bundle
import javax.inject.Inject
import ru.pelvonor.application.dranorio.R
import ru.pelvonor.application.dranorio.di.module.FlowNavigationModule
import ru.pelvonor.application.dranorio.model.system.FlowRouter
import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.Router
import ru.terrakok.cicerone.android.support.SupportAppNavigator
import ru.terrakok.cicerone.android.support.SupportAppScreen
import toothpick.Scope
import toothpick.Toothpick

/**
 * Hosts a flow of screens in its own container, with a FlowRouter and NavigatorHolder of its own
 * in a child scope.
 */
abstract class FlowFragment : BaseFragment() {

    abstract val launchScreen: SupportAppScreen

    @Inject
    lateinit var navigatorHolder: NavigatorHolder

    @Inject
    lateinit var router: Router

    /**
     * The class name joined with the identity hash makes the scope name unique to each instance.
     */
    private val scopeName by lazy { "${javaClass.simpleName}@${System.identityHashCode(this)}" }

    override val scope: Scope
        get() = Toothpick.openScopes(super.scope.name, scopeName)

    private val navigator by lazy { SupportAppNavigator(requireActivity(), childFragmentManager, R.id.container) }

    override fun getLayoutId() = R.layout.view_container

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.scope is the enclosing fragment's scope or the app scope, which gives the outer
        // Router to the module.
        val parentScope = super.scope
        Toothpick.openScopes(parentScope.name, scopeName)
            .installModules(FlowNavigationModule(parentScope.getInstance(Router::class.java)))
        // super.onCreate injects from the overridden scope, so the module has to be installed
        // first.
        super.onCreate(savedInstanceState)
        // The root screen is set only on a fresh start; on restore the child fragments come back
        // from saved state.
        if (savedInstanceState == null) {
            scope.getInstance(FlowRouter::class.java).newRootScreen(launchScreen)
        }
    }

    override fun onResume() {
        super.onResume()
        navigatorHolder.setNavigator(navigator)
    }

    override fun onPause() {
        navigatorHolder.removeNavigator()
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // On other destroys the scope is left open.
        if (isRemoving || requireActivity().isFinishing) Toothpick.closeScope(scopeName)
    }

    /**
     * router.exit runs only when the container holds no BaseFragment; otherwise that child handles
     * the press.
     */
    override fun onBackPressed() {
        (childFragmentManager.findFragmentById(R.id.container) as? BaseFragment)?.onBackPressed()
            ?: router.exit()
    }
}
