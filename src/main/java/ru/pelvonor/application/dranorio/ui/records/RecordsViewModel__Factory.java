/*
 * Builds a RecordsViewModel from a CameraRepository and a ResourceManager resolved in the caller's
 * Toothpick scope. createInstance looks both up and passes them in that order to the constructor.
 * With all annotation flags false, each call yields a new, unscoped view model.
 */
package ru.pelvonor.application.dranorio.ui.records;

import ru.pelvonor.application.dranorio.model.repositories.CameraRepository;
import ru.pelvonor.application.dranorio.model.system.ResourceManager;

import toothpick.Factory;
import toothpick.Scope;

public final class RecordsViewModel__Factory implements Factory<RecordsViewModel> {
  @Override public RecordsViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Camera repository first and resource manager second, matching the constructor's two
    // parameters.
    CameraRepository param1 = targetScope.getInstance(CameraRepository.class);
    ResourceManager param2 = targetScope.getInstance(ResourceManager.class);
    return new RecordsViewModel(
      param1,
      param2
    );
  }

  @Override public boolean hasReleasableAnnotation() { return false; }

  @Override public boolean hasSingletonAnnotation() { return false; }

  @Override public boolean hasProvidesReleasableAnnotation() { return false; }

  @Override public boolean hasProvidesSingletonAnnotation() { return false; }

  @Override public boolean hasScopeAnnotation() { return false; }

  /**
   * The identity mapping keeps both lookups in the scope that requested the view model.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
