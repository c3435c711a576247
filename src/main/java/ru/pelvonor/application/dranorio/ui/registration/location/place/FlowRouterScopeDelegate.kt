/*
 * Property delegate that gives a fragment its FlowRouter from the fragment's scope, looked up once
 * per delegate instance and reused on later reads.
 */
package ru.pelvonor.application.dranorio.ui.registration.location.place

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import ru.pelvonor.application.dranorio.model.system.FlowRouter
import ru.pelvonor.application.dranorio.ui.base.BaseFragment

// Resolves the flow router from the fragment's scope on first access and caches it.
internal class FlowRouterScopeDelegate : ReadWriteProperty<BaseFragment, FlowRouter> {
    private var value: FlowRouter? = null

    override fun getValue(
        thisRef: BaseFragment,
        property: KProperty<*>
    ): FlowRouter {
        if (value == null)
            // A null lookup throws IllegalStateException instead of caching null, so the next read
            // tries the lookup again.
            value = thisRef.scope.getInstance(FlowRouter::class.java)
                ?: throw IllegalStateException("Property is null or has different class type")
        return value!!
    }

    override fun setValue(
        thisRef: BaseFragment,
        property: KProperty<*>,
        value: FlowRouter
    ) {
        // Assignment replaces the cached router, and the scope is no longer consulted after that.
        this.value = value
    }
}
