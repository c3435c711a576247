/*
 * Builds an UploadDocumentsViewModel for the Toothpick injector by pulling an UploadRepository, a
 * ResourceManager, a SettingsRepository and a Router from the requesting scope and passing them to
 * the constructor in that order. getTargetScope hands back the scope it receives, so
 * createInstance resolves every dependency there. All five annotation flags return false, so the
 * view model is treated as unscoped and each request builds a new one.
 */
package ru.pelvonor.application.dranorio.ui.registration.documents;

import ru.pelvonor.application.dranorio.model.repositories.SettingsRepository;
import ru.pelvonor.application.dranorio.model.repositories.UploadRepository;
import ru.pelvonor.application.dranorio.model.system.ResourceManager;
import ru.terrakok.cicerone.Router;

import toothpick.Factory;
import toothpick.Scope;

public final class UploadDocumentsViewModel__Factory implements Factory<UploadDocumentsViewModel> {
  @Override
  @SuppressWarnings("unchecked")
  public UploadDocumentsViewModel createInstance(Scope scope) {
    // The scope comes back unchanged, so the caller's scope, or a scope it can reach, must be able
    // to supply all four dependencies.
    Scope targetScope = getTargetScope(scope);
    UploadRepository uploadRepository = targetScope.getInstance(UploadRepository.class);
    ResourceManager resourceManager = targetScope.getInstance(ResourceManager.class);
    SettingsRepository settingsRepository = targetScope.getInstance(SettingsRepository.class);
    Router router = targetScope.getInstance(Router.class);
    return new UploadDocumentsViewModel(uploadRepository,resourceManager,settingsRepository,router);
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
