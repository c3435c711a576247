/*
 * Property delegate that fetches a PaymentViewModel from the owning fragment's scope on first read
 * and caches it, so later reads return the same instance; setValue replaces the cached one.
 */
package ru.pelvonor.application.dranorio.ui.payment

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

import ru.pelvonor.application.dranorio.ui.base.BaseFragment

class ScopeDelegate : ReadWriteProperty<BaseFragment, PaymentViewModel> {
    private var value: PaymentViewModel? = null

    override fun getValue(thisRef: BaseFragment, property: KProperty<*>): PaymentViewModel {
        if (value == null) {
            // A null lookup throws IllegalStateException through error().
            value = thisRef.scope.getInstance(PaymentViewModel::class.java)
                ?: error("Property is null or has different class type")
        }
        return value!!
    }

    override fun setValue(
        thisRef: BaseFragment,
        property: KProperty<*>,
        value: PaymentViewModel,
    ) {
        this.value = value
    }
}
