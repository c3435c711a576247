/*
 * Creates EditChildViewModel instances for Toothpick. createInstance takes the caller's own scope
 * from getTargetScope, asks it first for a ResourceManager and then for a ChildrenRepository, and
 * passes both to the constructor. All five annotation flags report false, so nothing is cached
 * between requests.
 */
package ru.pelvonor.application.dranorio.ui.registration.location.edit;

import ru.pelvonor.application.dranorio.model.repositories.ChildrenRepository;
import ru.pelvonor.application.dranorio.model.system.ResourceManager;

import toothpick.Factory;
import toothpick.Scope;

public final class EditChildViewModel__Factory implements Factory<EditChildViewModel> {
  @Override
  @SuppressWarnings("unchecked")
  public EditChildViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ResourceManager resourceManager = targetScope.getInstance(ResourceManager.class);
    // If this lookup throws, the exception leaves createInstance and no view model is returned,
    // even though the ResourceManager was already fetched.
    ChildrenRepository childrenRepository = targetScope.getInstance(ChildrenRepository.class);
    return new EditChildViewModel(resourceManager,childrenRepository);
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
