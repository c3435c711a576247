/*
 * Builds a PollRepository for Toothpick from the DataApi found in the scope it is given. Every
 * call to createInstance constructs a new repository, and all five annotation flags return false.
 */
package ru.pelvonor.application.dranorio.model.repositories;

import ru.dranorio.domain.api.DataApi;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PollRepository__Factory implements Factory<PollRepository> {
  @Override
  public PollRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    DataApi dataApi = targetScope.getInstance(DataApi.class);
    return new PollRepository(dataApi);
  }

  // The scope passed in is used as is, so DataApi is looked up in the caller's own scope.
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
