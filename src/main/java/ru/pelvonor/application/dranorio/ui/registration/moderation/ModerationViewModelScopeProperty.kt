/*
 * Delegate that resolves a ModerationViewModel from the fragment's scope on first read and keeps
 * it for later reads. Assigning through setValue replaces the kept instance, and the scope is no
 * longer consulted.
 */
package ru.pelvonor.application.dranorio.ui.registration.moderation

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import ru.pelvonor.application.dranorio.ui.base.BaseFragment

class ModerationViewModelScopeProperty : ReadWriteProperty<BaseFragment, ModerationViewModel> {
  override fun getValue(thisRef: BaseFragment, property: KProperty<*>): ModerationViewModel {
    if (value == null) {
      value = thisRef.scope.getInstance(ModerationViewModel::class.java)
      // Only a null lookup result gets here; nothing is cached, so a later read retries the scope.
      if (value == null) {
        throw java.lang.IllegalStateException("Property is null or has different class type")
      }
    }
    return value as ModerationViewModel
  }

  private var value: ModerationViewModel? = null

  override fun setValue(thisRef: BaseFragment, property: KProperty<*>, value: ModerationViewModel) {
    this.value = value
  }

}
