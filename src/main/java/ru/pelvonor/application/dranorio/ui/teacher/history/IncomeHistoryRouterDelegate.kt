/*
 * Fetches the Cicerone Router from the fragment's scope on first read and then returns the cached
 * object. Each delegate instance keeps its own cache, so each delegated property resolves
 * separately.
 */
package ru.pelvonor.application.dranorio.ui.teacher.history

import ru.pelvonor.application.dranorio.ui.base.BaseFragment
import ru.terrakok.cicerone.Router
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class IncomeHistoryRouterDelegate : ReadWriteProperty<BaseFragment, Router> {

    /**
     * Null means the Router has not been resolved yet.
     */
    private var value: Any? = null

    override fun getValue(thisRef: BaseFragment, property: KProperty<*>): Router {

        return if (value == null) {
            val instance = thisRef
                .scope
                .getInstance(Router::class.java)
            // A null lookup throws IllegalStateException here, so the cache never ends up holding
            // null.
            check(instance != null) { "Property is null or has different class type" }
            value = instance

            value as Router
        } else {
            value as Router
        }
    }

    /**
     * Replaces the cache, so later reads return this Router without a scope lookup.
     */
    override fun setValue(thisRef: BaseFragment, property: KProperty<*>, value: Router) {
        this.value = value
    }

}
