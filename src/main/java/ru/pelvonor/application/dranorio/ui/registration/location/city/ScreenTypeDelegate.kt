/*
 * Supplies a fragment's ScreenType by fetching it once from the scope of BaseFragment and caching
 * it, and throws if the scope returns null.
 */
package ru.pelvonor.application.dranorio.ui.registration.location.city

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import ru.pelvonor.application.dranorio.ui.base.BaseFragment
import ru.pelvonor.application.dranorio.ui.registration.ScreenType

class ScreenTypeDelegate : ReadWriteProperty<BaseFragment, ScreenType> {
    private var value: Any? = null

    override fun getValue(thisRef: BaseFragment, property: KProperty<*>): ScreenType {
        // The lookup runs only while nothing is cached. After setValue, the assigned screen type
        // is returned instead.
        if (value == null) {
            value = thisRef.scope.getInstance(ScreenType::class.java)
                ?: error("Property is null or has different class type")
        }
        return value as ScreenType
    }

    override fun setValue(thisRef: BaseFragment, property: KProperty<*>, value: ScreenType) {
        this.value = value
    }
}
