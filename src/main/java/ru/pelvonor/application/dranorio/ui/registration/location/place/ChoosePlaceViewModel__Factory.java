/*
 * Provides ChoosePlaceViewModel instances to Toothpick. createInstance asks the scope from
 * getTargetScope, which is the incoming scope itself, for a LocationsRepository and a
 * ResourceManager and then constructs the view model. Every annotation flag returns false, so no
 * instance is cached.
 */
package ru.pelvonor.application.dranorio.ui.registration.location.place;

import ru.pelvonor.application.dranorio.model.repositories.LocationsRepository;
import ru.pelvonor.application.dranorio.model.system.ResourceManager;

import toothpick.Factory;
import toothpick.Scope;

public final class ChoosePlaceViewModel__Factory implements Factory<ChoosePlaceViewModel> {
  @Override
  @SuppressWarnings("unchecked")
  public ChoosePlaceViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The lookups run in the constructor's parameter order. A failure in either lookup stops
    // construction.
    LocationsRepository locationsRepository = targetScope.getInstance(LocationsRepository.class);
    ResourceManager resourceManager = targetScope.getInstance(ResourceManager.class);
    return new ChoosePlaceViewModel(locationsRepository,resourceManager);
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
