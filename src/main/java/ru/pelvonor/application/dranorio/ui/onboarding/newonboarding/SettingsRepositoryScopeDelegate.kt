/*
 * Uses the same caching scheme as the router delegate for SettingsRepository. The first read takes
 * the instance from the fragment's scope and stores it in this delegate, and every later read
 * returns the stored one. If the scope yields null, the read throws IllegalStateException.
 * Assigning the property replaces the stored instance, and after that the scope is not consulted.
 */
package ru.pelvonor.application.dranorio.ui.onboarding.newonboarding

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import ru.pelvonor.application.dranorio.model.repositories.SettingsRepository
import ru.pelvonor.application.dranorio.ui.base.BaseFragment

/** Resolves the [SettingsRepository] from the fragment's scope on first access and caches it. */
class SettingsRepositoryScopeDelegate : ReadWriteProperty<BaseFragment, SettingsRepository> {

    private var value: SettingsRepository? = null

    override fun getValue(thisRef: BaseFragment, property: KProperty<*>): SettingsRepository {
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
