/*
 * Supplies the Toothpick injector with ChooseCityViewModel instances by looking up a
 * LocationsRepository and a ResourceManager in the requesting scope and handing them to the
 * constructor in that order. getTargetScope returns the scope it is given, so the lookups happen
 * where the request was made.
 */
package ru.pelvonor.application.dranorio.ui.registration.location.city;

import ru.pelvonor.application.dranorio.model.repositories.LocationsRepository;
import ru.pelvonor.application.dranorio.model.system.ResourceManager;

import toothpick.Factory;
import toothpick.Scope;

public final class ChooseCityViewModel__Factory implements Factory<ChooseCityViewModel> {
  @Override
  @SuppressWarnings("unchecked")
  public ChooseCityViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    LocationsRepository locationsRepository = targetScope.getInstance(LocationsRepository.class);
    ResourceManager resourceManager = targetScope.getInstance(ResourceManager.class);
    return new ChooseCityViewModel(locationsRepository,resourceManager);
  }

  /**
   * Every flag below is false, so the view model is neither scoped nor a singleton, and each
   * request builds a fresh one.
   */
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
