/*
 * Builds a ChildrenRepository for Toothpick from the ChildrenApi found in the scope it is given.
 * Every call to createInstance constructs a new repository, and all five annotation flags return
 * false.
 */
package ru.pelvonor.application.dranorio.model.repositories;

import ru.dranorio.domain.api.ChildrenApi;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChildrenRepository__Factory implements Factory<ChildrenRepository> {
  @Override
  public ChildrenRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ChildrenApi childrenApi = targetScope.getInstance(ChildrenApi.class);
    return new ChildrenRepository(childrenApi);
  }

  // The scope passed in is used as is, so ChildrenApi is looked up in the caller's own scope.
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
