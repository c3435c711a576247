// A stand-in for the Cicerone 5 navigation library (ru.terrakok.cicerone), written from this app's calls.
package ru.terrakok.cicerone

import ru.terrakok.cicerone.commands.Command

interface Navigator {
    fun applyCommands(commands: Array<out Command>)
}
