/*
 * Builds CreatePasswordViewModel instances for Toothpick from a RegistrationRepository, a
 * ResourceManager, a LoginRepository, a SettingsRepository, a FlowRouter and a ScreenType. Each is
 * fetched from the requesting scope in the constructor's parameter order. getTargetScope returns
 * the incoming scope, and every annotation flag is false, so each request yields a new view model.
 */
package ru.pelvonor.application.dranorio.ui.registration.password;

import ru.pelvonor.application.dranorio.model.repositories.LoginRepository;
import ru.pelvonor.application.dranorio.model.repositories.RegistrationRepository;
import ru.pelvonor.application.dranorio.model.repositories.SettingsRepository;
import ru.pelvonor.application.dranorio.model.system.FlowRouter;
import ru.pelvonor.application.dranorio.model.system.ResourceManager;
import ru.pelvonor.application.dranorio.ui.registration.ScreenType;

import toothpick.Factory;
import toothpick.Scope;

public final class CreatePasswordViewModel__Factory implements Factory<CreatePasswordViewModel> {
  @Override
  @SuppressWarnings("unchecked")
  public CreatePasswordViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    RegistrationRepository registrationRepository = targetScope.getInstance(RegistrationRepository.class);
    ResourceManager resourceManager = targetScope.getInstance(ResourceManager.class);
    LoginRepository loginRepository = targetScope.getInstance(LoginRepository.class);
    SettingsRepository settingsRepository = targetScope.getInstance(SettingsRepository.class);
    // Only a FlowRouter is requested here, with no plain Router, so the requesting scope must bind
    // FlowRouter itself.
    FlowRouter flowRouter = targetScope.getInstance(FlowRouter.class);
    // The ScreenType comes from the scope, so the view model sees whichever value the enclosing
    // scope binds for that type.
    ScreenType screenType = targetScope.getInstance(ScreenType.class);
    return new CreatePasswordViewModel(registrationRepository,resourceManager,loginRepository,settingsRepository,flowRouter,screenType);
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
