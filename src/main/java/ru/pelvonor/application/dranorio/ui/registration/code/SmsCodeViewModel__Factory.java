/*
 * Creates an SmsCodeViewModel by resolving six dependencies from a Toothpick scope: the settings,
 * registration, BbnklNotificationTokens and login repositories, a ResourceManager and a Router.
 * createInstance looks them up in constructor order from the scope given by getTargetScope and
 * passes them positionally. Every annotation flag is false, so no instance is cached or scoped,
 * and each request builds a new view model.
 */
package ru.pelvonor.application.dranorio.ui.registration.code;

import ru.pelvonor.application.dranorio.model.repositories.BbnklNotificationTokensRepository;
import ru.pelvonor.application.dranorio.model.repositories.LoginRepository;
import ru.pelvonor.application.dranorio.model.repositories.RegistrationRepository;
import ru.pelvonor.application.dranorio.model.repositories.SettingsRepository;
import ru.pelvonor.application.dranorio.model.system.ResourceManager;
import ru.terrakok.cicerone.Router;

import toothpick.Factory;
import toothpick.Scope;

public final class SmsCodeViewModel__Factory implements Factory<SmsCodeViewModel> {
  @Override public SmsCodeViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SettingsRepository param1 = targetScope.getInstance(SettingsRepository.class);
    RegistrationRepository param2 = targetScope.getInstance(RegistrationRepository.class);
    // BbnklNotificationTokensRepository is the third argument, and this factory alone among these
    // requests it.
    BbnklNotificationTokensRepository param3 = targetScope.getInstance(BbnklNotificationTokensRepository.class);
    LoginRepository param4 = targetScope.getInstance(LoginRepository.class);
    ResourceManager param5 = targetScope.getInstance(ResourceManager.class);
    // The Router is resolved last and passed as the sixth argument.
    Router param6 = targetScope.getInstance(Router.class);
    // A failed lookup above prevents this constructor call, so no partly built view model is
    // returned.
    return new SmsCodeViewModel(
      param1,
      param2,
      param3,
      param4,
      param5,
      param6
    );
  }

  @Override public boolean hasReleasableAnnotation() { return false; }

  @Override public boolean hasSingletonAnnotation() { return false; }

  @Override public boolean hasProvidesReleasableAnnotation() { return false; }

  @Override public boolean hasProvidesSingletonAnnotation() { return false; }

  @Override public boolean hasScopeAnnotation() { return false; }

  /**
   * Returning the given scope keeps all six lookups in the caller's scope.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
