/*
 * Property delegate that caches a Router for a BaseFragment. The first read takes it from the
 * fragment's scope and stores it. Later reads return the stored instance, and a write replaces it.
 */
package ru.pelvonor.application.dranorio.ui.profile.edit

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import ru.pelvonor.application.dranorio.ui.base.BaseFragment
import ru.terrakok.cicerone.Router

class RouterDelegate : ReadWriteProperty<BaseFragment, Router> {

  private var value: Any? = null

  // Lazily resolves the Router from the fragment's scope on first access
  override fun getValue(thisRef: BaseFragment, property: KProperty<*>): Router {
    if (value == null) {
      // If the scope yields null, error throws IllegalStateException and nothing is cached.
      value = thisRef.scope.getInstance(Router::class.java) ?: error("Property is null or has different class type")
    }
    return value as Router
  }

  override fun setValue(thisRef: BaseFragment, property: KProperty<*>, value: Router) {
    this.value = value
  }
}
