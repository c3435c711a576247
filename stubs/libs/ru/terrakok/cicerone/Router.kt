// A stand-in for the Cicerone 5 navigation library (ru.terrakok.cicerone), written from this app's calls.
package ru.terrakok.cicerone

import ru.terrakok.cicerone.android.support.SupportAppScreen
import ru.terrakok.cicerone.commands.Back
import ru.terrakok.cicerone.commands.BackTo
import ru.terrakok.cicerone.commands.Command
import ru.terrakok.cicerone.commands.Forward
import ru.terrakok.cicerone.commands.Replace

/** Turns navigation calls into commands for the navigator set in its holder. */
open class Router {

    internal val commandBuffer = CommandBuffer()

    /** Opens the screen on top of the current one. */
    fun navigateTo(screen: SupportAppScreen) = executeCommands(Forward(screen))

    /** Clears the stack and makes the screen its root. */
    fun newRootScreen(screen: SupportAppScreen) = executeCommands(BackTo(null), Replace(screen))

    /** Clears the stack, makes the first screen the root and opens the others on top of it. */
    fun newRootChain(vararg screens: SupportAppScreen) {
        val commands = mutableListOf<Command>(BackTo(null))
        screens.forEachIndexed { i, screen -> commands.add(if (i == 0) Replace(screen) else Forward(screen)) }
        executeCommands(*commands.toTypedArray())
    }

    /** Closes the current screen. */
    fun exit() = executeCommands(Back())

    protected fun executeCommands(vararg commands: Command) = commandBuffer.executeCommands(arrayOf(*commands))
}

/** Keeps commands sent while no navigator is set and hands them over once one is. */
internal class CommandBuffer : NavigatorHolder {

    private var navigator: Navigator? = null
    private val pending = ArrayDeque<Array<Command>>()

    override fun setNavigator(navigator: Navigator) {
        this.navigator = navigator
        while (pending.isNotEmpty() && this.navigator === navigator) {
            navigator.applyCommands(pending.removeFirst())
        }
    }

    override fun removeNavigator() {
        navigator = null
    }

    fun executeCommands(commands: Array<Command>) {
        navigator?.applyCommands(commands) ?: pending.addLast(commands)
    }
}
