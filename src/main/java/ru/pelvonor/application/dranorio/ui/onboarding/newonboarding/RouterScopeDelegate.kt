/*
 * Each delegate instance holds one cached Router, filled by the first getValue from thisRef.scope;
 * later reads return it without another lookup. A null lookup throws IllegalStateException, and
 * setValue overwrites the cache so the scope is never queried afterwards.
 */
package ru.pelvonor.application.dranorio.ui.onboarding.newonboarding

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import ru.pelvonor.application.dranorio.ui.base.BaseFragment
import ru.terrakok.cicerone.Router

/** Resolves the [Router] from the fragment's scope on first access and caches it. */
class RouterScopeDelegate : ReadWriteProperty<BaseFragment, Router> {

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
