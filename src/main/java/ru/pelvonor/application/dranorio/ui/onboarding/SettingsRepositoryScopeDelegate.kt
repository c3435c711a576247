/*
 * Property delegate that lazily resolves SettingsRepository from the owning fragment's scope and
 * keeps the result. Assigning the property overrides the cached instance.
 */
package ru.pelvonor.application.dranorio.ui.onboarding

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

import ru.pelvonor.application.dranorio.model.repositories.SettingsRepository
import ru.pelvonor.application.dranorio.ui.base.BaseFragment

class SettingsRepositoryScopeDelegate :
    ReadWriteProperty<BaseFragment, SettingsRepository> {
    private var value: SettingsRepository? = null
    override fun getValue(thisRef: BaseFragment, property: KProperty<*>): SettingsRepository {
        // A null lookup throws instead of caching null, so a later read queries the scope again.
        if (value == null) {
                value = thisRef.scope.getInstance(SettingsRepository::class.java)
                    ?: throw IllegalStateException("Property is null or has different class type")
        }
        return value!!
    }

    override fun setValue(thisRef: BaseFragment, property: KProperty<*>, value: SettingsRepository) {
        this.value = value
    }
}
