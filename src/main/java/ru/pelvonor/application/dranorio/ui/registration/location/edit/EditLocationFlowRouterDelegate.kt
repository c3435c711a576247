/*
 * Resolves a `FlowRouter` from the fragment's scope on the first read and caches it inside this
 * delegate, so later reads skip the lookup. `setValue` replaces the cached instance directly.
 */
package ru.pelvonor.application.dranorio.ui.registration.location.edit

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

import ru.pelvonor.application.dranorio.model.system.FlowRouter
import ru.pelvonor.application.dranorio.ui.base.BaseFragment

class EditLocationFlowRouterDelegate :
    ReadWriteProperty<BaseFragment, FlowRouter> {

    private var value: FlowRouter? = null

    override fun getValue(thisRef: BaseFragment, property: KProperty<*>): FlowRouter {
        if (value == null) {
            // A failed lookup throws instead of caching null, so every read that returns has a
            // router.
            value = (thisRef.scope.getInstance(FlowRouter::class.java)
                ?: throw error("Property is null or has different class type"))

        }
        return value as FlowRouter
    }

    override fun setValue(thisRef: BaseFragment, property: KProperty<*>, value: FlowRouter) {
        this.value = value
    }
}
