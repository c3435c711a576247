// A stand-in for the Cicerone 5 navigation library (ru.terrakok.cicerone), written from this app's calls.
package ru.terrakok.cicerone.android.support

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import ru.terrakok.cicerone.Navigator
import ru.terrakok.cicerone.commands.Back
import ru.terrakok.cicerone.commands.BackTo
import ru.terrakok.cicerone.commands.Command
import ru.terrakok.cicerone.commands.Forward
import ru.terrakok.cicerone.commands.Replace

/**
 * Shows screens as fragments in the container: every screen but the root is a back stack entry
 * named by its screen key. Back from the root finishes the activity.
 */
open class SupportAppNavigator(
    private val activity: FragmentActivity,
    private val fragmentManager: FragmentManager,
    private val containerId: Int
) : Navigator {

    constructor(activity: FragmentActivity, containerId: Int) :
        this(activity, activity.supportFragmentManager, containerId)

    private val localStack = mutableListOf<String>()

    override fun applyCommands(commands: Array<out Command>) {
        try {
            // Cicerone lets an IllegalStateException from this call reach the caller; this stub
            // swallows it and still applies the commands.
            fragmentManager.executePendingTransactions()
        } catch (e: IllegalStateException) {
            // sent while the manager runs its transactions (a screen navigating as it starts): the
            // commits below run after them
        }
        localStack.clear()
        for (i in 0 until fragmentManager.backStackEntryCount) {
            localStack.add(fragmentManager.getBackStackEntryAt(i).name ?: "")
        }
        for (command in commands) {
            try {
                applyCommand(command)
            } catch (e: RuntimeException) {
                errorOnApplyCommand(command, e)
            }
        }
    }

    protected open fun applyCommand(command: Command) {
        when (command) {
            is Forward -> show(command, command.screen, true)
            is Replace -> {
                if (localStack.isNotEmpty()) {
                    fragmentManager.popBackStack()
                    localStack.removeAt(localStack.size - 1)
                    show(command, command.screen, true)
                } else {
                    show(command, command.screen, false)
                }
            }
            is Back -> {
                if (localStack.isNotEmpty()) {
                    fragmentManager.popBackStack()
                    localStack.removeAt(localStack.size - 1)
                } else {
                    activity.finish()
                }
            }
            is BackTo -> {
                val index = command.screen?.let { localStack.indexOf(it.screenKey) } ?: -1
                if (index >= 0) {
                    fragmentManager.popBackStack(localStack[index], 0)
                    while (localStack.size > index + 1) localStack.removeAt(localStack.size - 1)
                } else {
                    // No such screen (or none given): back to the root.
                    fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    localStack.clear()
                }
            }
        }
    }

    private fun show(command: Command, screen: SupportAppScreen, addToBackStack: Boolean) {
        // This stub shows every screen as a fragment, and a screen without one fails. Cicerone's
        // navigator also starts an activity when the screen gives an activity intent, which this
        // stub's screens cannot supply.
        val fragment = screen.getFragment()
            ?: throw IllegalArgumentException("Screen ${screen.screenKey} has no fragment")
        val transaction = fragmentManager.beginTransaction()
        setupFragmentTransaction(command, fragmentManager.findFragmentById(containerId), fragment, transaction)
        transaction.replace(containerId, fragment)
        if (addToBackStack) {
            transaction.addToBackStack(screen.screenKey)
            localStack.add(screen.screenKey)
        }
        transaction.commit()
    }

    protected open fun setupFragmentTransaction(
        command: Command,
        currentFragment: Fragment?,
        nextFragment: Fragment?,
        fragmentTransaction: FragmentTransaction
    ) {
    }

    protected open fun errorOnApplyCommand(command: Command, error: RuntimeException) {
        Log.e("SupportAppNavigator", "Command ${command.javaClass.simpleName} failed", error)
    }
}
