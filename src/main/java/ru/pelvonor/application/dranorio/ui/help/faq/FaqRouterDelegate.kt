/*
 * Resolves a Router from the fragment's scope on the first read and caches it for every later
 * read; setValue replaces the cached instance.
 */
package ru.pelvonor.application.dranorio.ui.help.faq

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import ru.pelvonor.application.dranorio.ui.base.BaseFragment
import ru.terrakok.cicerone.Router

class FaqRouterDelegate : ReadWriteProperty<BaseFragment, Router> {

    private var value: Router? = null

    override fun getValue(thisRef: BaseFragment, property: KProperty<*>): Router {
        // A null from the scope makes the read fail with IllegalStateException instead of
        // returning null.
        if (value == null) {
            value = thisRef.scope.getInstance(Router::class.java)
                ?: error("Property is null or has different class type")
        }

        return value!!
    }

    override fun setValue(thisRef: BaseFragment, property: KProperty<*>, value: Router) {
        this.value = value
    }

}
