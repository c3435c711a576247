/*
 * Builds a CameraRepository for Toothpick from the CameraApi found in the scope it is given. Every
 * call to createInstance constructs a new repository, and all five annotation flags return false.
 */
package ru.pelvonor.application.dranorio.model.repositories;

import ru.dranorio.domain.api.CameraApi;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CameraRepository__Factory implements Factory<CameraRepository> {
  @Override
  public CameraRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CameraApi cameraApi = targetScope.getInstance(CameraApi.class);
    return new CameraRepository(cameraApi);
  }

  // The scope passed in is used as is, so CameraApi is looked up in the caller's own scope.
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
