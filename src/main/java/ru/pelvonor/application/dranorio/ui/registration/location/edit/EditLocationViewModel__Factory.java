/*
 * Creates EditLocationViewModel instances for Toothpick from a LocationsRepository and a
 * ResourceManager. Both come from the scope returned by getTargetScope, which is the scope passed
 * in. Because every annotation flag is false, the injector treats the view model as unscoped.
 */
package ru.pelvonor.application.dranorio.ui.registration.location.edit;

import ru.pelvonor.application.dranorio.model.repositories.LocationsRepository;
import ru.pelvonor.application.dranorio.model.system.ResourceManager;

import toothpick.Factory;
import toothpick.Scope;

public final class EditLocationViewModel__Factory implements Factory<EditLocationViewModel> {
  @Override
  @SuppressWarnings("unchecked")
  public EditLocationViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    LocationsRepository locationsRepository = targetScope.getInstance(LocationsRepository.class);
    ResourceManager resourceManager = targetScope.getInstance(ResourceManager.class);
    return new EditLocationViewModel(locationsRepository,resourceManager);
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  /**
   * Returning the argument means no other scope is chosen for this class, so the dependencies
   * resolve from whichever scope made the request.
   */
  @Override
  public Scope getTargetScope(Scope rootScope) {
    return rootScope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
