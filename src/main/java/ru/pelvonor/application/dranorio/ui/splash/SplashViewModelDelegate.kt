/*
 * Caches SplashViewModel the same way the router delegate does: the first read fetches it from the
 * fragment's scope, later reads return the cached instance, and setValue overrides it.
 */
package ru.pelvonor.application.dranorio.ui.splash

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

import ru.pelvonor.application.dranorio.ui.base.BaseFragment

/**
 * Лениво получает SplashViewModel из скоупа фрагмента.
 */
class SplashViewModelDelegate : ReadWriteProperty<BaseFragment, SplashViewModel> {

    private var value: Any? = null

    override fun setValue(
        thisRef: BaseFragment,
        property: KProperty<*>,
        value: SplashViewModel
    ) {
        this.value = value
    }

    override fun getValue(thisRef: BaseFragment, property: KProperty<*>): SplashViewModel {
        if (value == null) {
            // A null result throws through error(), so the cache stays empty until the first
            // successful lookup.
            value = thisRef.scope.getInstance(SplashViewModel::class.java)
                ?: error("Property is null or has different class type")
        }
        return value as SplashViewModel
    }
}
