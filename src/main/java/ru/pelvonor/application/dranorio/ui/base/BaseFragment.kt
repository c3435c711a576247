/*
 * Base for fragments that resolve dependencies from a Toothpick scope, inflate their layout by id
 * and take part in back handling. The scope climbs to the nearest BaseFragment parent, which lets
 * FlowFragment place its children in its own scope. Fields are injected in onCreate, and the scope
 * delegate fetches dependencies lazily on first read.
 */
package ru.pelvonor.application.dranorio.ui.base

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import toothpick.Scope
import toothpick.Toothpick

abstract class BaseFragment : Fragment() {

    /**
     * The app scope, or inside a flow the scope of the enclosing FlowFragment.
     */
    open val scope: Scope
        get() = (parentFragment as? BaseFragment)?.scope ?: Toothpick.openScope(APP_SCOPE)

    abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and reads the open scope property, so a subclass
        // that overrides scope, as FlowFragment does, injects from its own scope.
        Toothpick.inject(this, scope)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    fun showError(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    /**
     * The default does nothing; FlowFragment forwards back presses to its current child.
     */
    open fun onBackPressed() {}

    open fun isPortrait(): Boolean = true

    /**
     * getPackageInfo throws NameNotFoundException for an unknown package name, which is turned
     * into false.
     */
    fun isAppAvailable(appName: String): Boolean = try {
        requireContext().packageManager.getPackageInfo(appName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /**
     * The first read fetches T from the fragment's scope and caches it in the delegate; setValue
     * overwrites the cache.
     */
    inline fun <reified T : Any> scope(): ReadWriteProperty<BaseFragment, T> =
        object : ReadWriteProperty<BaseFragment, T> {
            private var value: T? = null

            override fun getValue(thisRef: BaseFragment, property: KProperty<*>): T =
                value ?: thisRef.scope.getInstance(T::class.java).also { value = it }

            override fun setValue(thisRef: BaseFragment, property: KProperty<*>, value: T) {
                this.value = value
            }
        }

    companion object {
        /**
         * The root scope name, shared with BaseDialogFragment.
         */
        const val APP_SCOPE = "BbnklApplication"
    }
}
