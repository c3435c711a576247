/*
 * Supplies a fragment's FlowRouter by fetching it once from the scope of BaseFragment and caching
 * it, and throws if the scope returns null.
 */
package ru.pelvonor.application.dranorio.ui.registration.location.city

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import ru.pelvonor.application.dranorio.model.system.FlowRouter
import ru.pelvonor.application.dranorio.ui.base.BaseFragment

class FlowRouterDelegate : ReadWriteProperty<BaseFragment, FlowRouter> {
    private var value: Any? = null

    override fun getValue(thisRef: BaseFragment, property: KProperty<*>): FlowRouter {
        // The lookup runs only while nothing is cached. After setValue, the assigned router is
        // returned instead.
        if (value == null) {
            value = thisRef.scope.getInstance(FlowRouter::class.java)
                ?: error("Property is null or has different class type")
        }
        return value as FlowRouter
    }

    override fun setValue(thisRef: BaseFragment, property: KProperty<*>, value: FlowRouter) {
        this.value = value
    }

}
