/*
 * Builds a TrialRepository for Toothpick from the TrialApi found in the scope it is given. Every
 * call to createInstance constructs a new repository, and all five annotation flags return false.
 */
package ru.pelvonor.application.dranorio.model.repositories;

import ru.dranorio.domain.api.TrialApi;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrialRepository__Factory implements Factory<TrialRepository> {
  @Override
  public TrialRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    TrialApi trialApi = targetScope.getInstance(TrialApi.class);
    return new TrialRepository(trialApi);
  }

  // The scope passed in is used as is, so TrialApi is looked up in the caller's own scope.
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
