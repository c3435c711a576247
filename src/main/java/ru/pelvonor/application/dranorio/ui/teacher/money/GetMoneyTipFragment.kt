/*
 * Shows a static tip screen built from the fragment_tip_get_money layout and closes it through a
 * Router resolved from the fragment's DI scope. The toolbar's navigation icon calls onBackPressed,
 * and so does the system back press. That method only calls router.exit() and does not run the
 * base class handling. The router delegate asks the scope once and keeps the result, so later
 * reads reuse the same instance.
 */
package ru.pelvonor.application.dranorio.ui.teacher.money

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

import ru.pelvonor.application.dranorio.R
import ru.pelvonor.application.dranorio.ui.base.BaseFragment
import ru.terrakok.cicerone.Router

class GetMoneyTipFragment : BaseFragment() {

    // Resolved lazily from the fragment's DI scope on first access
    private val router: Router by object : ReadWriteProperty<BaseFragment, Router> {
        private var value: Any? = null

        override fun getValue(thisRef: BaseFragment, property: KProperty<*>): Router {
            if (value == null) {
                val instance = thisRef.scope.getInstance(Router::class.java)
                // A null from the scope throws IllegalStateException here, on first read.
                check(instance != null) { "Property is null or has different class type" }
                value = instance
            }
            return value as Router
        }

        override fun setValue(thisRef: BaseFragment, property: KProperty<*>, value: Router) {
            this.value = value
        }
    }

    override fun getLayoutId() = R.layout.fragment_tip_get_money

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }
    }

    override fun onBackPressed() {
        // Unlike the base implementation, nothing else runs on back; leaving the screen is left
        // wholly to the router.
        router.exit()
    }

}
