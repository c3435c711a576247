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

/**
 * Unscoped: every call returns a new instance resolved against whichever scope asks for it.
 */
public final class PaymentViewModel__Factory implements Factory<PaymentViewModel> {
  @Override public PaymentViewModel createInstance(Scope scope) {
    // Six repositories and ResourceManager must all resolve from this scope or its parents before
    // the constructor runs.
    Scope targetScope = getTargetScope(scope);
    Object param1 = (PaymentRepository) targetScope.getInstance(PaymentRepository.class);
    Object param2 = (SettingsRepository) targetScope.getInstance(SettingsRepository.class);
    Object param3 = (LoginRepository) targetScope.getInstance(LoginRepository.class);
    Object param4 = (TrialRepository) targetScope.getInstance(TrialRepository.class);
    Object param5 = (ResourceManager) targetScope.getInstance(ResourceManager.class);
    Object param6 = (ServiceRepository) targetScope.getInstance(ServiceRepository.class);
    Object param7 = (BlockRepository) targetScope.getInstance(BlockRepository.class);
    // Because the values are held as Object, a cast that does not match its position compiles and
    // fails only at run time with ClassCastException.
    return new PaymentViewModel(
      (PaymentRepository) param1,
      (SettingsRepository) param2,
      (LoginRepository) param3,
      (TrialRepository) param4,
      (ResourceManager) param5,
      (ServiceRepository) param6,
      (BlockRepository) param7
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
