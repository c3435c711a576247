/*
 * Builds a RegistrationRepository for Toothpick from the RegistrationApi found in the scope it is
 * given. Every call to createInstance constructs a new repository, and all five annotation flags
 * return false.
 */
package ru.pelvonor.application.dranorio.model.repositories;

import ru.dranorio.domain.api.RegistrationApi;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegistrationRepository__Factory implements Factory<RegistrationRepository> {
  @Override
  public RegistrationRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    RegistrationApi registrationApi = targetScope.getInstance(RegistrationApi.class);
    return new RegistrationRepository(registrationApi);
  }

  // The scope passed in is used as is, so RegistrationApi is looked up in the caller's own scope.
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
