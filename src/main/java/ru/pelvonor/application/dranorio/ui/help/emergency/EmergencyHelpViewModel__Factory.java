/*
 * Builds EmergencyHelpViewModel by resolving a FaqRepository and a ResourceManager from the
 * requesting scope and passing both to the constructor. The view model gets no field injection
 * afterwards. All annotation flags are false and getTargetScope returns its argument, so every
 * request creates a separate view model, while the repository and manager it receives are whatever
 * the scope supplies.
 */
package ru.pelvonor.application.dranorio.ui.help.emergency;

import ru.pelvonor.application.dranorio.model.repositories.FaqRepository;
import ru.pelvonor.application.dranorio.model.system.ResourceManager;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class EmergencyHelpViewModel__Factory implements Factory<EmergencyHelpViewModel> {
  @Override
  @SuppressWarnings("unchecked")
  public EmergencyHelpViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    FaqRepository faqRepository = targetScope.getInstance(FaqRepository.class);
    // If ResourceManager has no other binding, Toothpick can build it through
    // ResourceManager__Factory, which in turn needs a Context in this scope.
    ResourceManager resourceManager = targetScope.getInstance(ResourceManager.class);
    return new EmergencyHelpViewModel(faqRepository, resourceManager);
  }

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
  public boolean hasScopeAnnotation() {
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
}
