/*
 * Resolves the FaqViewModel from the fragment's scope on the first read and caches it for every
 * later read; setValue replaces the cached instance.
 */
package ru.pelvonor.application.dranorio.ui.help.faq

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import ru.pelvonor.application.dranorio.ui.base.BaseFragment

class FaqViewModelDelegate : ReadWriteProperty<BaseFragment, FaqViewModel> {

    private var value: FaqViewModel? = null

    override fun getValue(thisRef: BaseFragment, property: KProperty<*>): FaqViewModel {
        if (value == null) {
            // A null from the scope makes the read fail with IllegalStateException instead of
            // returning null.
            value = thisRef.scope.getInstance(FaqViewModel::class.java)
                ?: error("Property is null or has different class type")
        }

        return value!!
    }

    override fun setValue(thisRef: BaseFragment, property: KProperty<*>, value: FaqViewModel) {
        this.value = value
    }

}
