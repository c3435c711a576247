package ru.pelvonor.application.dranorio.ui.online;

import ru.pelvonor.application.dranorio.model.repositories.CameraRepository;
import ru.pelvonor.application.dranorio.model.repositories.EventsRepository;
import ru.pelvonor.application.dranorio.model.repositories.ServiceRepository;
import ru.pelvonor.application.dranorio.model.repositories.SettingsRepository;
import ru.pelvonor.application.dranorio.model.repositories.TrialRepository;
import ru.pelvonor.application.dranorio.model.system.ResourceManager;
import ru.terrakok.cicerone.Router;

import toothpick.Factory;
import toothpick.Scope;

/**
 * No singleton, releasable or scope flags are set, so every request builds a new view model rather
 * than reusing one.
 */
public final class OnlineVideoViewModel__Factory implements Factory<OnlineVideoViewModel> {
  @Override public OnlineVideoViewModel createInstance(Scope scope) {
    // The requesting scope is used as is, so all seven dependencies must be reachable from it or
    // its parents.
    Scope targetScope = getTargetScope(scope);
    Object param1 = (CameraRepository) targetScope.getInstance(CameraRepository.class);
    Object param2 = (EventsRepository) targetScope.getInstance(EventsRepository.class);
    Object param3 = (SettingsRepository) targetScope.getInstance(SettingsRepository.class);
    Object param4 = (TrialRepository) targetScope.getInstance(TrialRepository.class);
    Object param5 = (ResourceManager) targetScope.getInstance(ResourceManager.class);
    Object param6 = (ServiceRepository) targetScope.getInstance(ServiceRepository.class);
    Object param7 = (Router) targetScope.getInstance(Router.class);
    // Arguments go in the constructor's declared order. If any lookup above throws, no view model
    // is created.
    return new OnlineVideoViewModel(
      (CameraRepository) param1,
      (EventsRepository) param2,
      (SettingsRepository) param3,
      (TrialRepository) param4,
      (ResourceManager) param5,
      (ServiceRepository) param6,
      (Router) param7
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
