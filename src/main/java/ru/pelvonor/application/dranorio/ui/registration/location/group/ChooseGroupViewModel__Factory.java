/*
 * Builds ChooseGroupViewModel instances for Toothpick from seven values: a LocationsRepository, a
 * ResourceManager, a LoginRepository, a SettingsRepository, a Router, a FlowRouter and a
 * ScreenType. They are fetched from the requesting scope in the constructor's parameter order.
 * getTargetScope returns that scope unchanged, and the five annotation flags are all false, so
 * each request produces a new view model.
 */
package ru.pelvonor.application.dranorio.ui.registration.location.group;

import ru.pelvonor.application.dranorio.model.repositories.LocationsRepository;
import ru.pelvonor.application.dranorio.model.repositories.LoginRepository;
import ru.pelvonor.application.dranorio.model.repositories.SettingsRepository;
import ru.pelvonor.application.dranorio.model.system.FlowRouter;
import ru.pelvonor.application.dranorio.model.system.ResourceManager;
import ru.pelvonor.application.dranorio.ui.registration.ScreenType;
import ru.terrakok.cicerone.Router;

import toothpick.Factory;
import toothpick.Scope;

public final class ChooseGroupViewModel__Factory implements Factory<ChooseGroupViewModel> {
  @Override
  @SuppressWarnings("unchecked")
  public ChooseGroupViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    LocationsRepository locationsRepository = targetScope.getInstance(LocationsRepository.class);
    ResourceManager resourceManager = targetScope.getInstance(ResourceManager.class);
    LoginRepository loginRepository = targetScope.getInstance(LoginRepository.class);
    SettingsRepository settingsRepository = targetScope.getInstance(SettingsRepository.class);
    Router router = targetScope.getInstance(Router.class);
    // The Router and the FlowRouter are each looked up by their own class, so the scope must hold
    // a binding for each type.
    FlowRouter flowRouter = targetScope.getInstance(FlowRouter.class);
    // ScreenType is resolved from the scope like the services above, so whichever ScreenType that
    // scope binds decides the value the view model receives.
    ScreenType screenType = targetScope.getInstance(ScreenType.class);
    return new ChooseGroupViewModel(locationsRepository,resourceManager,loginRepository,settingsRepository,router,flowRouter,screenType);
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope rootScope) {
    return rootScope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
