/*
 * Property delegate that fetches the Router from the owning fragment's scope on first read and
 * caches it; setValue replaces the cached value and skips the lookup.
 */
package ru.pelvonor.application.dranorio.ui.splash

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

import ru.pelvonor.application.dranorio.ui.base.BaseFragment
import ru.terrakok.cicerone.Router

class RouterDelegate() : ReadWriteProperty<BaseFragment, Router> {

    private var value: Any? = null

    override fun setValue(thisRef: BaseFragment, property: KProperty<*>, value: Router) {
        this.value = value
    }

    override fun getValue(thisRef: BaseFragment, property: KProperty<*>): Router {
        if (value == null) {
            // A null from the scope fails through error() instead of being cached.
            value = thisRef.scope.getInstance(Router::class.java)
                ?: error("Property is null or has different class type")
        }
        return value as Router
    }

}
