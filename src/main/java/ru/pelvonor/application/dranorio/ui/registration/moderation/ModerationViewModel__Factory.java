/*
 * Constructs ModerationViewModel instances for Toothpick from a SettingsRepository, a
 * LoginRepository and a Router, all taken from the requesting scope in that order. getTargetScope
 * passes that scope through unchanged. All five annotation flags return false, so the view model
 * is unscoped.
 */
package ru.pelvonor.application.dranorio.ui.registration.moderation;

import ru.pelvonor.application.dranorio.model.repositories.LoginRepository;
import ru.pelvonor.application.dranorio.model.repositories.SettingsRepository;
import ru.terrakok.cicerone.Router;

import toothpick.Factory;
import toothpick.Scope;

public final class ModerationViewModel__Factory implements Factory<ModerationViewModel> {
  @Override
  @SuppressWarnings("unchecked")
  public ModerationViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SettingsRepository settingsRepository = targetScope.getInstance(SettingsRepository.class);
    LoginRepository loginRepository = targetScope.getInstance(LoginRepository.class);
    // The Router is resolved from the same scope as the repositories, so the view model navigates
    // with whatever Router that scope binds.
    Router router = targetScope.getInstance(Router.class);
    return new ModerationViewModel(settingsRepository,loginRepository,router);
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
