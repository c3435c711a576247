/*
 * Builds a StoriesRepository for Toothpick from the StoriesApi found in the scope it is given.
 * Every call to createInstance constructs a new repository, and all five annotation flags return
 * false.
 */
package ru.pelvonor.application.dranorio.model.repositories;

import ru.dranorio.domain.api.StoriesApi;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StoriesRepository__Factory implements Factory<StoriesRepository> {
  @Override
  public StoriesRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    StoriesApi storiesApi = targetScope.getInstance(StoriesApi.class);
    return new StoriesRepository(storiesApi);
  }

  // The scope passed in is used as is, so StoriesApi is looked up in the caller's own scope.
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
