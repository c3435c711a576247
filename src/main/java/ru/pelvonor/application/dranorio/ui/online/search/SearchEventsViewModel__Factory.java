package ru.pelvonor.application.dranorio.ui.online.search;

import ru.pelvonor.application.dranorio.model.repositories.CameraRepository;
import ru.pelvonor.application.dranorio.model.repositories.EventsRepository;
import ru.pelvonor.application.dranorio.model.system.ResourceManager;
import ru.terrakok.cicerone.Router;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Each request builds a new view model; nothing is cached because every annotation flag is false.
 */
public final class SearchEventsViewModel__Factory implements Factory<SearchEventsViewModel> {
  @Override public SearchEventsViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Lookup order follows the constructor, Router first; if any lookup throws, construction never
    // starts.
    Object param1 = (Router) targetScope.getInstance(Router.class);
    Object param2 = (EventsRepository) targetScope.getInstance(EventsRepository.class);
    Object param3 = (ResourceManager) targetScope.getInstance(ResourceManager.class);
    Object param4 = (CameraRepository) targetScope.getInstance(CameraRepository.class);
    return new SearchEventsViewModel(
      (Router) param1,
      (EventsRepository) param2,
      (ResourceManager) param3,
      (CameraRepository) param4
    );
  }

  @Override public boolean hasReleasableAnnotation() { return false; }

  @Override public boolean hasSingletonAnnotation() { return false; }

  @Override public boolean hasProvidesReleasableAnnotation() { return false; }

  @Override public boolean hasProvidesSingletonAnnotation() { return false; }

  @Override public boolean hasScopeAnnotation() { return false; }

  @Override public Scope getTargetScope(Scope scope) {
    // No scope annotation, so the caller's scope is the target.
    return scope;
  }
}
