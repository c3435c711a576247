// A stand-in for the Cicerone 5 navigation library (ru.terrakok.cicerone), written from this app's calls.
package ru.terrakok.cicerone.android.support

import androidx.fragment.app.Fragment

/** A screen shown as a fragment; its key is its class name. */
abstract class SupportAppScreen {

    open val screenKey: String get() = javaClass.name

    open fun getFragment(): Fragment? = null
}
