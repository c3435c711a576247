/*
 * Creates TrialViewModel instances for Toothpick from a TrialRepository, a ResourceManager and a
 * Router. All three are looked up in the scope that getTargetScope returns, which is the scope
 * passed in. With every annotation flag false, the view model is unscoped and built anew for each
 * request.
 */
package ru.pelvonor.application.dranorio.ui.registration.trial;

import ru.pelvonor.application.dranorio.model.repositories.TrialRepository;
import ru.pelvonor.application.dranorio.model.system.ResourceManager;
import ru.terrakok.cicerone.Router;

import toothpick.Factory;
import toothpick.Scope;

public final class TrialViewModel__Factory implements Factory<TrialViewModel> {
  @Override
  @SuppressWarnings("unchecked")
  public TrialViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    TrialRepository trialRepository = (TrialRepository) targetScope.getInstance(TrialRepository.class);
    ResourceManager resourceManager = (ResourceManager) targetScope.getInstance(ResourceManager.class);
    Router router = (Router) targetScope.getInstance(Router.class);
    // The constructor receives the three values in the order they were fetched. The new instance
    // is returned directly, and this factory keeps no reference to it.
    TrialViewModel trialViewModel = new TrialViewModel(trialRepository,resourceManager,router);
    return trialViewModel;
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
