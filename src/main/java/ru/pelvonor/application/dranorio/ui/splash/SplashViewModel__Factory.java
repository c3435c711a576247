/*
 * Builds a SplashViewModel for Toothpick: createInstance pulls the login, settings, locations and
 * trial repositories, the resource manager and the router from the scope it is given, and passes
 * them to the constructor in that order. getTargetScope hands back the caller's scope unchanged,
 * so every lookup goes to that scope. All five flag methods answer false, so the factory declares
 * no singleton, releasable or scope annotation.
 */
package ru.pelvonor.application.dranorio.ui.splash;

import ru.pelvonor.application.dranorio.model.repositories.LocationsRepository;
import ru.pelvonor.application.dranorio.model.repositories.LoginRepository;
import ru.pelvonor.application.dranorio.model.repositories.SettingsRepository;
import ru.pelvonor.application.dranorio.model.repositories.TrialRepository;
import ru.pelvonor.application.dranorio.model.system.ResourceManager;
import ru.terrakok.cicerone.Router;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashViewModel__Factory implements Factory<SplashViewModel> {
  @Override
  public SplashViewModel createInstance(Scope scope) {
    // Lookups go through getTargetScope rather than scope directly, so changing that method
    // changes where every dependency below is found.
    Scope targetScope = getTargetScope(scope);
    LoginRepository loginRepository = targetScope.getInstance(LoginRepository.class);
    SettingsRepository settingsRepository = targetScope.getInstance(SettingsRepository.class);
    LocationsRepository locationsRepository = targetScope.getInstance(LocationsRepository.class);
    TrialRepository trialRepository = targetScope.getInstance(TrialRepository.class);
    ResourceManager resourceManager = targetScope.getInstance(ResourceManager.class);
    Router router = targetScope.getInstance(Router.class);
    // A new view model is constructed on every call, and nothing is cached here.
    return new SplashViewModel(loginRepository, settingsRepository, locationsRepository, trialRepository, resourceManager, router);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
