/*
 * Property delegate that fetches the Router from the owning fragment's scope on the first read and
 * caches it for later reads. If the scope has no instance, the read throws IllegalStateException.
 * Assigning the property replaces the cached value without touching the scope.
 */
package ru.pelvonor.application.dranorio.ui.onboarding

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

import ru.pelvonor.application.dranorio.ui.base.BaseFragment
import ru.terrakok.cicerone.Router

class RouterScopeDelegate :
    ReadWriteProperty<BaseFragment, Router> {
    private var value: Router? = null
    override fun getValue(thisRef: BaseFragment, property: KProperty<*>): Router {
        if (value == null) {
                value = thisRef.scope.getInstance(Router::class.java)
                    ?: throw IllegalStateException("Property is null or has different class type")
        }
        return value!!
    }

    override fun setValue(thisRef: BaseFragment, property: KProperty<*>, value: Router) {
        this.value = value
    }
}
