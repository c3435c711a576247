/*
 * Lazily fetches the TeacherProfileViewModel from the owning BaseFragment's scope on first read
 * and caches it, so each later read of the property returns that same instance. An assignment
 * overwrites the cache. If the scope yields null, the read throws.
 */
package ru.pelvonor.application.dranorio.ui.teacher

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import ru.pelvonor.application.dranorio.ui.base.BaseFragment

class ViewModelScopeDelegate : ReadWriteProperty<BaseFragment, TeacherProfileViewModel> {

    /**
     * Holds one value per delegate instance, so each delegated property keeps its own copy.
     */
    private var value: TeacherProfileViewModel? = null

    override fun getValue(thisRef: BaseFragment, property: KProperty<*>): TeacherProfileViewModel {
        if (value == null) {
            value = thisRef.scope.getInstance(TeacherProfileViewModel::class.java)
                ?: error("Property is null or has different class type")
        }
        return value!!
    }

    override fun setValue(
        thisRef: BaseFragment,
        property: KProperty<*>,
        value: TeacherProfileViewModel
    ) {
        this.value = value
    }

}
