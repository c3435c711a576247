/*
 * Builds MainViewModel through its constructor from five dependencies resolved from the requesting
 * scope: PollRepository, SettingsRepository, LoginRepository, CameraRepository and the Cicerone
 * Router. The lookups run in constructor order and their results are passed positionally. The
 * object gets no field injection after construction. Every annotation flag is false and
 * getTargetScope returns the scope unchanged, so each request yields a separate view model.
 */
package ru.pelvonor.application.dranorio.ui.main;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class MainViewModel__Factory implements Factory<MainViewModel> {
  @Override
  @SuppressWarnings("unchecked")
  public MainViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The order differs from LoginViewModel's factory: here LoginRepository is the third argument,
    // not the first, so the positions must follow MainViewModel's own constructor.
    ru.pelvonor.application.dranorio.model.repositories.PollRepository param1 = targetScope.getInstance(ru.pelvonor.application.dranorio.model.repositories.PollRepository.class);
    ru.pelvonor.application.dranorio.model.repositories.SettingsRepository param2 = targetScope.getInstance(ru.pelvonor.application.dranorio.model.repositories.SettingsRepository.class);
    ru.pelvonor.application.dranorio.model.repositories.LoginRepository param3 = targetScope.getInstance(ru.pelvonor.application.dranorio.model.repositories.LoginRepository.class);
    ru.pelvonor.application.dranorio.model.repositories.CameraRepository param4 = targetScope.getInstance(ru.pelvonor.application.dranorio.model.repositories.CameraRepository.class);
    // A lookup failure at any step propagates, and no view model is built.
    ru.terrakok.cicerone.Router param5 = targetScope.getInstance(ru.terrakok.cicerone.Router.class);
    return new MainViewModel(param1, param2, param3, param4, param5);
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
  public boolean hasScopeAnnotation() {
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
}
