/*
 * Builds an IncomeHistoryViewModel from just an income repository and a resource manager resolved
 * in the supplied scope, which getTargetScope returns unchanged; all annotation flags are false.
 */
package ru.pelvonor.application.dranorio.ui.teacher.history;

import ru.pelvonor.application.dranorio.model.repositories.IncomeRepository;
import ru.pelvonor.application.dranorio.model.system.ResourceManager;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IncomeHistoryViewModel__Factory implements Factory<IncomeHistoryViewModel> {
  @Override
  public IncomeHistoryViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    IncomeRepository incomeRepository = targetScope.getInstance(IncomeRepository.class);
    ResourceManager resourceManager = targetScope.getInstance(ResourceManager.class);
    // Unlike the teacher profile factory, this one looks up no router or settings, so the view
    // model receives only these two dependencies, and each call yields a new instance.
    return new IncomeHistoryViewModel(incomeRepository, resourceManager);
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
