// A stand-in for the Cicerone 5 navigation library (ru.terrakok.cicerone), written from this app's calls.
package ru.terrakok.cicerone.commands

import ru.terrakok.cicerone.android.support.SupportAppScreen

interface Command

/** Opens a screen on top of the stack. */
class Forward(val screen: SupportAppScreen) : Command

/** Puts a screen in place of the current one. */
class Replace(val screen: SupportAppScreen) : Command

/** Closes the current screen. */
class Back : Command

/** Goes back to the screen, or to the root when it is null. */
class BackTo(val screen: SupportAppScreen?) : Command
