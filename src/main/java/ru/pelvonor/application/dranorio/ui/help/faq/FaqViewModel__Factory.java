/*
 * Builds FaqViewModel through its constructor from a FaqRepository and a ResourceManager taken
 * from the requesting scope. It needs the same pair of dependencies as EmergencyHelpViewModel's
 * factory. Every annotation flag is false and getTargetScope returns its argument, so each call
 * returns a new view model.
 */
package ru.pelvonor.application.dranorio.ui.help.faq;

import ru.pelvonor.application.dranorio.model.repositories.FaqRepository;
import ru.pelvonor.application.dranorio.model.system.ResourceManager;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class FaqViewModel__Factory implements Factory<FaqViewModel> {
  @Override
  @SuppressWarnings("unchecked")
  public FaqViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Lookups run in constructor order; a failing lookup propagates and no view model is built.
    FaqRepository faqRepository = targetScope.getInstance(FaqRepository.class);
    ResourceManager resourceManager = targetScope.getInstance(ResourceManager.class);
    return new FaqViewModel(faqRepository, resourceManager);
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
