/*
 * Supplies a FaqViewModel to a BaseFragment property through delegation. The first read fetches
 * the instance from the fragment's scope and caches it, and later reads reuse that cached
 * instance. setValue replaces the cached instance directly, without using the scope.
 */
package ru.pelvonor.application.dranorio.ui.registration.moderation

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import ru.pelvonor.application.dranorio.ui.base.BaseFragment
import ru.pelvonor.application.dranorio.ui.help.faq.FaqViewModel

class FaqViewModelScopeProperty : ReadWriteProperty<BaseFragment, FaqViewModel> {
  override fun getValue(thisRef: BaseFragment, property: KProperty<*>): FaqViewModel {
    if (value == null) {
      value = thisRef.scope.getInstance(FaqViewModel::class.java)
      // This is reached only when the scope lookup returned null; the cache stays empty, so the
      // next read tries the lookup again.
      if (value == null) {
        throw java.lang.IllegalStateException("Property is null or has different class type")
      }
    }
    return value as FaqViewModel
  }

  private var value: FaqViewModel? = null

  override fun setValue(thisRef: BaseFragment, property: KProperty<*>, value: FaqViewModel) {
    this.value = value
  }

}
