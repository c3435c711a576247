/*
 * Builds a LocationsRepository for Toothpick from the LocationApi found in the scope it is given.
 * Every call to createInstance constructs a new repository, and all five annotation flags return
 * false.
 */
package ru.pelvonor.application.dranorio.model.repositories;

import ru.dranorio.domain.api.LocationApi;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocationsRepository__Factory implements Factory<LocationsRepository> {
  @Override
  public LocationsRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    LocationApi locationApi = targetScope.getInstance(LocationApi.class);
    return new LocationsRepository(locationApi);
  }

  // The scope passed in is used as is, so LocationApi is looked up in the caller's own scope.
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
