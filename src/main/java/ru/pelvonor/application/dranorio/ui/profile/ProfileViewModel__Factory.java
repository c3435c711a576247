package ru.pelvonor.application.dranorio.ui.profile;

import ru.pelvonor.application.dranorio.model.repositories.ChildrenRepository;
import ru.pelvonor.application.dranorio.model.repositories.LocationsRepository;
import ru.pelvonor.application.dranorio.model.repositories.LoginRepository;
import ru.pelvonor.application.dranorio.model.repositories.PaymentRepository;
import ru.pelvonor.application.dranorio.model.repositories.ReferralRepository;
import ru.pelvonor.application.dranorio.model.repositories.ServiceRepository;
import ru.pelvonor.application.dranorio.model.repositories.SettingsRepository;
import ru.pelvonor.application.dranorio.model.system.ResourceManager;
import ru.terrakok.cicerone.Router;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Unscoped factory: each request creates a new ProfileViewModel, since the scope flags are all
 * false.
 */
public final class ProfileViewModel__Factory implements Factory<ProfileViewModel> {
  @Override public ProfileViewModel createInstance(Scope scope) {
    // getTargetScope returns the given scope unchanged, so the nine dependencies are looked up
    // from the caller's scope and its parents.
    Scope targetScope = getTargetScope(scope);
    Object param1 = (LoginRepository) targetScope.getInstance(LoginRepository.class);
    Object param2 = (SettingsRepository) targetScope.getInstance(SettingsRepository.class);
    Object param3 = (ResourceManager) targetScope.getInstance(ResourceManager.class);
    Object param4 = (ReferralRepository) targetScope.getInstance(ReferralRepository.class);
    Object param5 = (PaymentRepository) targetScope.getInstance(PaymentRepository.class);
    Object param6 = (Router) targetScope.getInstance(Router.class);
    Object param7 = (ChildrenRepository) targetScope.getInstance(ChildrenRepository.class);
    Object param8 = (LocationsRepository) targetScope.getInstance(LocationsRepository.class);
    Object param9 = (ServiceRepository) targetScope.getInstance(ServiceRepository.class);
    // The nine arguments follow the constructor's order. Values are held as Object, so a cast
    // placed in the wrong position would compile and fail only at run time.
    return new ProfileViewModel(
      (LoginRepository) param1,
      (SettingsRepository) param2,
      (ResourceManager) param3,
      (ReferralRepository) param4,
      (PaymentRepository) param5,
      (Router) param6,
      (ChildrenRepository) param7,
      (LocationsRepository) param8,
      (ServiceRepository) param9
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
