/*
 * Resolves ChooseGroupViewModel from the owning fragment's scope on first read and caches it, so
 * later reads return the same instance. Each delegated property gets its own delegate, so the
 * cache is per fragment, and setValue simply replaces the cached object.
 */
package ru.pelvonor.application.dranorio.ui.registration.location.group

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import ru.pelvonor.application.dranorio.ui.base.BaseFragment

class ChooseGroupViewModelDelegate :
    ReadWriteProperty<BaseFragment, ChooseGroupViewModel> {

    private var value: ChooseGroupViewModel? = null

    override fun getValue(
        thisRef: BaseFragment,
        property: KProperty<*>
    ): ChooseGroupViewModel {
        // A null from the scope makes error throw IllegalStateException, and nothing is cached, so
        // the next read tries again.
        if (value == null) {
            value = thisRef.scope.getInstance(ChooseGroupViewModel::class.java)
                ?: error("Property is null or has different class type")
        }
        return value!!
    }

    override fun setValue(
        thisRef: BaseFragment,
        property: KProperty<*>,
        value: ChooseGroupViewModel
    ) {
        this.value = value
    }

}
