/*
 * Property delegate that lazily takes a Router from the fragment's scope on first read and caches
 * it for later reads. setValue swaps in another Router directly.
 */
package ru.pelvonor.application.dranorio.ui.registration.moderation

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import ru.pelvonor.application.dranorio.ui.base.BaseFragment
import ru.terrakok.cicerone.Router

class RouterScopeProperty : ReadWriteProperty<BaseFragment, Router> {
  override fun getValue(thisRef: BaseFragment, property: KProperty<*>): Router {
    if (value == null) {
      value = thisRef.scope.getInstance(Router::class.java)
      // Reached only on a null lookup; the cache stays empty, so the next read retries.
      if (value == null) {
        throw java.lang.IllegalStateException("Property is null or has different class type")
      }
    }
    return value as Router
  }

  private var value: Router? = null

  override fun setValue(thisRef: BaseFragment, property: KProperty<*>, value: Router) {
    this.value = value
  }
}
