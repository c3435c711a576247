/*
 * Resolves the `EditLocationViewModel` from the fragment's scope on the first read and caches it
 * in this delegate, so every later read returns the same instance. `setValue` swaps in another
 * instance without a lookup.
 */
package ru.pelvonor.application.dranorio.ui.registration.location.edit

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

import ru.pelvonor.application.dranorio.ui.base.BaseFragment

class EditLocationViewModelDelegate :
    ReadWriteProperty<BaseFragment, EditLocationViewModel> {

    private var value: EditLocationViewModel? = null

    override fun getValue(
        thisRef: BaseFragment,
        property: KProperty<*>
    ): EditLocationViewModel {
        if (value == null) {
            // A lookup that finds nothing throws, so null is never stored as the cached value.
            value = (thisRef.scope.getInstance(EditLocationViewModel::class.java)
                ?: throw error("Property is null or has different class type"))

        }
        return value as EditLocationViewModel
    }

    override fun setValue(
        thisRef: BaseFragment,
        property: KProperty<*>,
        value: EditLocationViewModel
    ) {
        this.value = value
    }

}
