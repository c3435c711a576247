/*
 * Supplies a fragment's ChooseCityViewModel by fetching it once from the scope of BaseFragment and
 * caching it, and throws if the scope returns null.
 */
package ru.pelvonor.application.dranorio.ui.registration.location.city

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import ru.pelvonor.application.dranorio.ui.base.BaseFragment

class ChooseCityViewModelDelegate : ReadWriteProperty<BaseFragment, ChooseCityViewModel> {
    private var value: Any? = null

    override fun getValue(thisRef: BaseFragment, property: KProperty<*>): ChooseCityViewModel {
        // The lookup runs only while nothing is cached. After setValue, the assigned value is
        // returned instead.
        if (value == null) {
            value = thisRef.scope.getInstance(ChooseCityViewModel::class.java)
                ?: error("Property is null or has different class type")
        }
        return value as ChooseCityViewModel
    }

    override fun setValue(thisRef: BaseFragment, property: KProperty<*>, value: ChooseCityViewModel) {
        this.value = value
    }
}
