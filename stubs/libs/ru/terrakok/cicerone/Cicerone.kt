// A stand-in for the Cicerone 5 navigation library (ru.terrakok.cicerone), written from this app's calls.
package ru.terrakok.cicerone

/** Pairs a router with the holder its commands go through. */
class Cicerone<T : Router> private constructor(val router: T) {

    val navigatorHolder: NavigatorHolder get() = router.commandBuffer

    companion object {
        @JvmStatic
        fun create(): Cicerone<Router> = Cicerone(Router())

        @JvmStatic
        fun <T : Router> create(customRouter: T): Cicerone<T> = Cicerone(customRouter)
    }
}
