/*
 * Builds a ServiceRepository for Toothpick from the ServiceApi found in the scope it is given.
 * Every call to createInstance constructs a new repository, and all five annotation flags return
 * false.
 */
package ru.pelvonor.application.dranorio.model.repositories;

import ru.dranorio.domain.api.ServiceApi;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceRepository__Factory implements Factory<ServiceRepository> {
  @Override
  public ServiceRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ServiceApi serviceApi = targetScope.getInstance(ServiceApi.class);
    return new ServiceRepository(serviceApi);
  }

  // The scope passed in is used as is, so ServiceApi is looked up in the caller's own scope.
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
