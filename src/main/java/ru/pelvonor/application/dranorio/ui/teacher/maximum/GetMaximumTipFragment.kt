/*
 * Shows a static tip screen built from the fragment_tip_get_maximum layout and closes it through a
 * Router taken from the fragment's DI scope. The toolbar's navigation icon and the system back
 * press both go through onBackPressed. That method runs the base class handling first and then
 * calls router.exit(). The router is looked up once, on first read, and the delegate keeps it for
 * later reads.
 */
package ru.pelvonor.application.dranorio.ui.teacher.maximum

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

import ru.pelvonor.application.dranorio.R
import ru.pelvonor.application.dranorio.ui.base.BaseFragment
import ru.terrakok.cicerone.Router

class GetMaximumTipFragment : BaseFragment() {

    // Resolved lazily from the fragment's DI scope on first access
    private val router: Router by object : ReadWriteProperty<BaseFragment, Router> {
        private var value: Any? = null

        override fun getValue(thisRef: BaseFragment, property: KProperty<*>): Router {
            if (value == null) {
                val instance = thisRef.scope.getInstance(Router::class.java)
                // If the scope returns null, check throws IllegalStateException on the first read
                // of router, not when the fragment is created.
                check(instance != null) { "Property is null or has different class type" }
                value = instance
            }
            return value as Router
        }

        override fun setValue(thisRef: BaseFragment, property: KProperty<*>, value: Router) {
            this.value = value
        }
    }

    override fun getLayoutId() = R.layout.fragment_tip_get_maximum

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        // Base handling runs before the router leaves the screen, so anything the base class does
        // on back happens while this fragment is still current.
        super.onBackPressed()
        router.exit()
    }
}
