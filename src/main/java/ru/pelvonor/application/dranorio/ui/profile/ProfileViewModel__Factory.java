/*
 * Creates a ProfileViewModel, the largest of these view models, from nine dependencies pulled out
 * of a Toothpick scope. createInstance resolves the target scope once, then fetches seven
 * repositories (login, settings, referral, payment, children, locations and service), a
 * ResourceManager and a Router, and builds the view model with them. Every annotation query
 * answers false, so Toothpick neither caches the result nor ties it to a scope, and each request
 * gets its own instance.
 */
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

public final class ProfileViewModel__Factory implements Factory<ProfileViewModel> {
  @Override public ProfileViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // All nine lookups go to the same targetScope, so view models built from one scope receive
    // whatever instances that scope returns for these types.
    LoginRepository loginRepository = targetScope.getInstance(LoginRepository.class);
    SettingsRepository settingsRepository = targetScope.getInstance(SettingsRepository.class);
    ResourceManager resourceManager = targetScope.getInstance(ResourceManager.class);
    ReferralRepository referralRepository = targetScope.getInstance(ReferralRepository.class);
    PaymentRepository paymentRepository = targetScope.getInstance(PaymentRepository.class);
    // The Router sits between repositories in the list, so its position must follow the
    // constructor rather than grouping dependencies by kind.
    Router router = targetScope.getInstance(Router.class);
    ChildrenRepository childrenRepository = targetScope.getInstance(ChildrenRepository.class);
    LocationsRepository locationsRepository = targetScope.getInstance(LocationsRepository.class);
    ServiceRepository serviceRepository = targetScope.getInstance(ServiceRepository.class);
    // The nine arguments follow the constructor's order.
    return new ProfileViewModel(
      loginRepository,
      settingsRepository,
      resourceManager,
      referralRepository,
      paymentRepository,
      router,
      childrenRepository,
      locationsRepository,
      serviceRepository
    );
  }

  /**
   * False here and in the next four methods means no releasable, singleton or scope annotation
   * applies to this view model.
   */
  @Override public boolean hasReleasableAnnotation() { return false; }

  @Override public boolean hasSingletonAnnotation() { return false; }

  @Override public boolean hasProvidesReleasableAnnotation() { return false; }

  @Override public boolean hasProvidesSingletonAnnotation() { return false; }

  @Override public boolean hasScopeAnnotation() { return false; }

  /**
   * Returns the incoming scope, so all nine lookups above resolve against the caller's scope.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
