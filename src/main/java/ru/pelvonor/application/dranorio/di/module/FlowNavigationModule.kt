/*
 * Each instance builds its own Cicerone around a FlowRouter made from the given global router. It
 * binds that FlowRouter with a NavigatorHolder distinct from the one in AppModule.
 */
package ru.pelvonor.application.dranorio.di.module

import ru.pelvonor.application.dranorio.model.system.FlowRouter
import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.Router

import toothpick.config.Module

class FlowNavigationModule(globalRouter: Router) : Module() {
    init {
        Cicerone.create(FlowRouter(globalRouter)).run {
            bind(FlowRouter::class.java).toInstance(router)
            bind(NavigatorHolder::class.java).toInstance(navigatorHolder)
        }
    }
}
