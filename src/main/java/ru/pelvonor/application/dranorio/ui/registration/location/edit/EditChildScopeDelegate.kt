/*
 * Gives a fragment property an EditChildViewModel from that fragment's scope, fetched on first
 * read and then cached in this delegate. If the scope yields null, the read throws. setValue
 * replaces the cached instance.
 */
package ru.pelvonor.application.dranorio.ui.registration.location.edit

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

import ru.pelvonor.application.dranorio.ui.base.BaseFragment

class EditChildScopeDelegate : ReadWriteProperty<BaseFragment, EditChildViewModel> {

    private var value: EditChildViewModel? = null

    override fun getValue(
        thisRef: BaseFragment,
        property: KProperty<*>
    ): EditChildViewModel {
        if (value == null) {
            // Resolved lazily because the scope may be unavailable when the property is
            // initialised.
            value = thisRef.scope.getInstance(EditChildViewModel::class.java)
                    ?: throw IllegalStateException("Property is null or has different class type")
        }
        return value!!
    }

    override fun setValue(
        thisRef: BaseFragment,
        property: KProperty<*>,
        value: EditChildViewModel
    ) {
        this.value = value
    }
}
