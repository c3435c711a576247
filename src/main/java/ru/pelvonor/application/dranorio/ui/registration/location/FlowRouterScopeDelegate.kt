/*
 * Resolves a FlowRouter from the owning BaseFragment's scope on the first read and caches it in
 * the delegate, so later reads skip the lookup; a value set explicitly replaces the cache.
 */
package ru.pelvonor.application.dranorio.ui.registration.location

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

import ru.pelvonor.application.dranorio.model.system.FlowRouter
import ru.pelvonor.application.dranorio.ui.base.BaseFragment

/**
 * [ReadWriteProperty] that lazily returns the [FlowRouter]
 * instance from the fragment's scope
 */
internal class FlowRouterScopeDelegate : ReadWriteProperty<BaseFragment, FlowRouter> {

    private var value: Any? = null

    override fun getValue(thisRef: BaseFragment, property: KProperty<*>): FlowRouter {
        if (value == null) {
            // A null lookup throws instead of caching null, so the next read tries the scope
            // again.
            value = thisRef.scope.getInstance(FlowRouter::class.java)
                ?: throw IllegalStateException("Property is null or has different class type")
        }
        return value as FlowRouter
    }

    override fun setValue(thisRef: BaseFragment, property: KProperty<*>, value: FlowRouter) {
        this.value = value
    }
}
