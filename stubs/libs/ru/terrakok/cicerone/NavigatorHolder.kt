// A stand-in for the Cicerone 5 navigation library (ru.terrakok.cicerone), written from this app's calls.
package ru.terrakok.cicerone

interface NavigatorHolder {
    fun setNavigator(navigator: Navigator)
    fun removeNavigator()
}
