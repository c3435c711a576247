/*
 * Base for dialog fragments that inflate a layout by id and fetch dependencies from the app-wide
 * Toothpick scope. Unlike BaseFragment, it injects nothing in onCreate, so dependencies come only
 * through the scope delegate.
 */
package ru.pelvonor.application.dranorio.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import toothpick.Scope
import toothpick.Toothpick

abstract class BaseDialogFragment : DialogFragment() {

    /**
     * Each read opens the scope by the app scope name, so a dialog never uses a parent fragment's
     * scope.
     */
    val scope: Scope
        get() = Toothpick.openScope(BaseFragment.APP_SCOPE)

    abstract fun getLayoutId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    /**
     * requireContext throws IllegalStateException if the dialog is not attached.
     */
    fun showError(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    /**
     * The first read fetches T from the scope and caches it, and later reads reuse the cache;
     * setValue replaces the cached value.
     */
    inline fun <reified T : Any> scope(): ReadWriteProperty<BaseDialogFragment, T> =
        object : ReadWriteProperty<BaseDialogFragment, T> {
            private var value: T? = null

            override fun getValue(thisRef: BaseDialogFragment, property: KProperty<*>): T =
                value ?: thisRef.scope.getInstance(T::class.java).also { value = it }

            override fun setValue(thisRef: BaseDialogFragment, property: KProperty<*>, value: T) {
                this.value = value
            }
        }
}
