/*
 * Property delegate that lazily looks up a ProfileViewModel in the owning fragment's scope and
 * caches it. Reads after the first return the cached object, and setValue overwrites it without
 * any scope lookup.
 */
package ru.pelvonor.application.dranorio.ui.registration.moderation

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import ru.pelvonor.application.dranorio.ui.base.BaseFragment
import ru.pelvonor.application.dranorio.ui.profile.ProfileViewModel

class ProfileViewModelScopeProperty : ReadWriteProperty<BaseFragment, ProfileViewModel> {
  override fun getValue(thisRef: BaseFragment, property: KProperty<*>): ProfileViewModel {
    if (value == null) {
      value = thisRef.scope.getInstance(ProfileViewModel::class.java)
      // Thrown only if the scope returned null; because the cache stays null, the next access
      // repeats the lookup.
      if (value == null) {
        throw java.lang.IllegalStateException("Property is null or has different class type")
      }
    }
    return value as ProfileViewModel
  }

  private var value: ProfileViewModel? = null

  override fun setValue(thisRef: BaseFragment, property: KProperty<*>, value: ProfileViewModel) {
    this.value = value
  }

}
