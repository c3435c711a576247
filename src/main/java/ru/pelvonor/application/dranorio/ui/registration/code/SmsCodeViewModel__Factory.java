package ru.pelvonor.application.dranorio.ui.registration.code;

import ru.pelvonor.application.dranorio.model.repositories.BbnklNotificationTokensRepository;
import ru.pelvonor.application.dranorio.model.repositories.LoginRepository;
import ru.pelvonor.application.dranorio.model.repositories.RegistrationRepository;
import ru.pelvonor.application.dranorio.model.repositories.SettingsRepository;
import ru.pelvonor.application.dranorio.model.system.ResourceManager;
import ru.terrakok.cicerone.Router;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Unscoped: a new SmsCodeViewModel per request, resolved against the scope that asks for it.
 */
public final class SmsCodeViewModel__Factory implements Factory<SmsCodeViewModel> {
  @Override public SmsCodeViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Object param1 = (SettingsRepository) targetScope.getInstance(SettingsRepository.class);
    Object param2 = (RegistrationRepository) targetScope.getInstance(RegistrationRepository.class);
    // The notification token repository is resolved from the same scope as the others; it has to
    // be bound there or in a parent.
    Object param3 = (BbnklNotificationTokensRepository) targetScope.getInstance(BbnklNotificationTokensRepository.class);
    Object param4 = (LoginRepository) targetScope.getInstance(LoginRepository.class);
    Object param5 = (ResourceManager) targetScope.getInstance(ResourceManager.class);
    Object param6 = (Router) targetScope.getInstance(Router.class);
    // Six arguments in constructor order; all lookups finish before the constructor runs, so a
    // missing binding leaves no partly built instance.
    return new SmsCodeViewModel(
      (SettingsRepository) param1,
      (RegistrationRepository) param2,
      (BbnklNotificationTokensRepository) param3,
      (LoginRepository) param4,
      (ResourceManager) param5,
      (Router) param6
    );
  }

  @Override public boolean hasReleasableAnnotation() { return false; }

  @Override public boolean hasSingletonAnnotation() { return false; }

  @Override public boolean hasProvidesReleasableAnnotation() { return false; }

  @Override public boolean hasProvidesSingletonAnnotation() { return false; }

  @Override public boolean hasScopeAnnotation() { return false; }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
