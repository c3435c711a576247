/*
 * Builds LoginViewModel through its constructor from five dependencies resolved from the
 * requesting scope: LoginRepository, ResourceManager, SettingsRepository, RegistrationRepository
 * and the Cicerone Router. Each lookup runs in turn, and the results are passed positionally, so
 * paramN is the Nth constructor argument. Nothing is injected into fields afterwards. With every
 * annotation flag false and getTargetScope returning its argument, each call creates a new view
 * model.
 */
package ru.pelvonor.application.dranorio.ui.login;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class LoginViewModel__Factory implements Factory<LoginViewModel> {
  @Override
  @SuppressWarnings("unchecked")
  public LoginViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // If any of the five lookups throws, the later lookups and the constructor do not run.
    ru.pelvonor.application.dranorio.model.repositories.LoginRepository param1 = targetScope.getInstance(ru.pelvonor.application.dranorio.model.repositories.LoginRepository.class);
    ru.pelvonor.application.dranorio.model.system.ResourceManager param2 = targetScope.getInstance(ru.pelvonor.application.dranorio.model.system.ResourceManager.class);
    ru.pelvonor.application.dranorio.model.repositories.SettingsRepository param3 = targetScope.getInstance(ru.pelvonor.application.dranorio.model.repositories.SettingsRepository.class);
    ru.pelvonor.application.dranorio.model.repositories.RegistrationRepository param4 = targetScope.getInstance(ru.pelvonor.application.dranorio.model.repositories.RegistrationRepository.class);
    // The Router is taken from the same scope that AppActivity and FlowFragment use for their
    // router field, so which router instance arrives depends on the scope that makes the request.
    ru.terrakok.cicerone.Router param5 = targetScope.getInstance(ru.terrakok.cicerone.Router.class);
    return new LoginViewModel(param1, param2, param3, param4, param5);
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
