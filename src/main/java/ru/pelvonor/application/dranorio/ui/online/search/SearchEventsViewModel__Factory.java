/*
 * Builds a SearchEventsViewModel from four dependencies resolved in the caller's Toothpick scope.
 * createInstance fetches a Router, an EventsRepository, a ResourceManager and a CameraRepository
 * in that order and passes them positionally to the constructor. No annotation flag is set, so
 * every call produces a separate, unscoped instance.
 */
package ru.pelvonor.application.dranorio.ui.online.search;

import ru.pelvonor.application.dranorio.model.repositories.CameraRepository;
import ru.pelvonor.application.dranorio.model.repositories.EventsRepository;
import ru.pelvonor.application.dranorio.model.system.ResourceManager;
import ru.terrakok.cicerone.Router;

import toothpick.Factory;
import toothpick.Scope;

public final class SearchEventsViewModel__Factory implements Factory<SearchEventsViewModel> {
  @Override public SearchEventsViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Router comes first here, unlike in the online video factory, because the order tracks this
    // constructor's parameters.
    Router param1 = targetScope.getInstance(Router.class);
    EventsRepository param2 = targetScope.getInstance(EventsRepository.class);
    ResourceManager param3 = targetScope.getInstance(ResourceManager.class);
    CameraRepository param4 = targetScope.getInstance(CameraRepository.class);
    // Changing the constructor's parameter order requires the same change to these four positional
    // arguments.
    return new SearchEventsViewModel(
      param1,
      param2,
      param3,
      param4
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
