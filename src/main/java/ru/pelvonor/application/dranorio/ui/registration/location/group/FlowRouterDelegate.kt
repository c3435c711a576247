/*
 * Resolves FlowRouter from the owning fragment's scope on first read and caches it, so later reads
 * return that same router. Each delegated property gets its own delegate, so the cache is per
 * fragment, and setValue replaces the cached router.
 */
package ru.pelvonor.application.dranorio.ui.registration.location.group

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import ru.pelvonor.application.dranorio.model.system.FlowRouter
import ru.pelvonor.application.dranorio.ui.base.BaseFragment

class FlowRouterDelegate : ReadWriteProperty<BaseFragment, FlowRouter> {

    private var value: FlowRouter? = null

    override fun getValue(
        thisRef: BaseFragment,
        property: KProperty<*>
    ): FlowRouter {
        // A null result makes error throw IllegalStateException, and nothing is cached, so the
        // next read tries again.
        if (value == null) {
            value = thisRef.scope.getInstance(FlowRouter::class.java)
                ?: error("Property is null or has different class type")
        }
        return value!!
    }

    override fun setValue(
        thisRef: BaseFragment,
        property: KProperty<*>,
        value: FlowRouter
    ) {
        this.value = value
    }

}
