/*
 * Fetches IncomeHistoryViewModel from the fragment's scope on first read and caches it in this
 * delegate. Later reads skip the lookup, and setValue can swap in a different instance.
 */
package ru.pelvonor.application.dranorio.ui.teacher.history

import ru.pelvonor.application.dranorio.ui.base.BaseFragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class IncomeHistoryViewModelDelegate : ReadWriteProperty<BaseFragment, IncomeHistoryViewModel> {

    /**
     * Null means not yet resolved, so the first getValue call performs the scope lookup.
     */
    private var value: Any? = null

    override fun getValue(thisRef: BaseFragment, property: KProperty<*>): IncomeHistoryViewModel {

        return if (value == null) {
            val instance = thisRef
                .scope
                .getInstance(IncomeHistoryViewModel::class.java)
            // Throws IllegalStateException with this message when the scope has no instance,
            // before anything is cached.
            check(instance != null) { "Property is null or has different class type" }
            value = instance

            value as IncomeHistoryViewModel
        } else {
            value as IncomeHistoryViewModel
        }
    }

    override fun setValue(thisRef: BaseFragment, property: KProperty<*>, value: IncomeHistoryViewModel) {
        this.value = value
    }

}
