/*
 * Creates an OnlineVideoViewModel by resolving its seven collaborators from a Toothpick scope and
 * passing them to the constructor. Each dependency is looked up in the scope returned by
 * getTargetScope, which is the caller's own scope. All annotation flags are false, so the factory
 * asks Toothpick for no caching or scope binding, and each call yields a new view model.
 */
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

public final class OnlineVideoViewModel__Factory implements Factory<OnlineVideoViewModel> {
  @Override public OnlineVideoViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Every lookup finishes before the constructor runs, so a failed getInstance call stops
    // creation before any view model exists.
    CameraRepository param1 = targetScope.getInstance(CameraRepository.class);
    EventsRepository param2 = targetScope.getInstance(EventsRepository.class);
    SettingsRepository param3 = targetScope.getInstance(SettingsRepository.class);
    TrialRepository param4 = targetScope.getInstance(TrialRepository.class);
    ResourceManager param5 = targetScope.getInstance(ResourceManager.class);
    ServiceRepository param6 = targetScope.getInstance(ServiceRepository.class);
    Router param7 = targetScope.getInstance(Router.class);
    // Arguments are positional and follow the constructor's parameter order, with the camera
    // repository first and the router last.
    return new OnlineVideoViewModel(
      param1,
      param2,
      param3,
      param4,
      param5,
      param6,
      param7
    );
  }

  /**
   * False here and in the next four methods marks the view model as neither releasable, singleton
   * nor scope-bound.
   */
  @Override public boolean hasReleasableAnnotation() { return false; }

  @Override public boolean hasSingletonAnnotation() { return false; }

  @Override public boolean hasProvidesReleasableAnnotation() { return false; }

  @Override public boolean hasProvidesSingletonAnnotation() { return false; }

  @Override public boolean hasScopeAnnotation() { return false; }

  /**
   * Identity mapping: every dependency comes from the requesting scope, not from a parent or named
   * scope.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
