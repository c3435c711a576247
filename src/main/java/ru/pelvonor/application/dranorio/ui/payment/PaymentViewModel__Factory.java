/*
 * Constructs a PaymentViewModel from seven collaborators taken from a Toothpick scope: payment,
 * settings, login, trial, service and block repositories, plus a ResourceManager. createInstance
 * resolves the target scope first, then fetches each dependency, and only then calls the
 * constructor. A failed lookup therefore stops creation before the view model exists. The
 * annotation methods report no singleton, releasable or scope marking, so Toothpick builds a new
 * instance for each request.
 */
package ru.pelvonor.application.dranorio.ui.payment;

import ru.pelvonor.application.dranorio.model.repositories.BlockRepository;
import ru.pelvonor.application.dranorio.model.repositories.LoginRepository;
import ru.pelvonor.application.dranorio.model.repositories.PaymentRepository;
import ru.pelvonor.application.dranorio.model.repositories.ServiceRepository;
import ru.pelvonor.application.dranorio.model.repositories.SettingsRepository;
import ru.pelvonor.application.dranorio.model.repositories.TrialRepository;
import ru.pelvonor.application.dranorio.model.system.ResourceManager;

import toothpick.Factory;
import toothpick.Scope;

public final class PaymentViewModel__Factory implements Factory<PaymentViewModel> {
  @Override public PaymentViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    PaymentRepository paymentRepository = targetScope.getInstance(PaymentRepository.class);
    SettingsRepository settingsRepository = targetScope.getInstance(SettingsRepository.class);
    LoginRepository loginRepository = targetScope.getInstance(LoginRepository.class);
    TrialRepository trialRepository = targetScope.getInstance(TrialRepository.class);
    ResourceManager resourceManager = targetScope.getInstance(ResourceManager.class);
    ServiceRepository serviceRepository = targetScope.getInstance(ServiceRepository.class);
    // BlockRepository is resolved last and passed last. It is the only factory here that needs it.
    BlockRepository blockRepository = targetScope.getInstance(BlockRepository.class);
    // The local names show each argument's role, and their order must match the constructor
    // signature.
    return new PaymentViewModel(
      paymentRepository,
      settingsRepository,
      loginRepository,
      trialRepository,
      resourceManager,
      serviceRepository,
      blockRepository
    );
  }

  @Override public boolean hasReleasableAnnotation() { return false; }

  @Override public boolean hasSingletonAnnotation() { return false; }

  @Override public boolean hasProvidesReleasableAnnotation() { return false; }

  @Override public boolean hasProvidesSingletonAnnotation() { return false; }

  @Override public boolean hasScopeAnnotation() { return false; }

  /**
   * Lookups use the requesting scope itself, so the dependencies available depend on where the
   * view model is requested.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
