/*
 * Lazily resolves a Router from the owning BaseFragment's scope on the first read and caches it in
 * this delegate, so later reads return the same instance. An assignment replaces the cached
 * Router.
 */
package ru.pelvonor.application.dranorio.ui.teacher

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import ru.pelvonor.application.dranorio.ui.base.BaseFragment
import ru.terrakok.cicerone.Router

class RouterScopeDelegate : ReadWriteProperty<BaseFragment, Router> {

    private var value: Router? = null

    override fun getValue(thisRef: BaseFragment, property: KProperty<*>): Router {
        if (value == null) {
            // Only reached while nothing is cached; if the scope returns null, error() throws
            // IllegalStateException.
            value = thisRef.scope.getInstance(Router::class.java)
                ?: error("Property is null or has different class type")
        }
        return value!!
    }

    override fun setValue(
        thisRef: BaseFragment,
        property: KProperty<*>,
        value: Router
    ) {
        this.value = value
    }

}
