/*
 * Builds an IncomeRepository for Toothpick from the IncomeApi found in the scope it is given.
 * Every call to createInstance constructs a new repository, and all five annotation flags return
 * false.
 */
package ru.pelvonor.application.dranorio.model.repositories;

import ru.dranorio.domain.api.IncomeApi;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IncomeRepository__Factory implements Factory<IncomeRepository> {
  @Override
  public IncomeRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    IncomeApi incomeApi = targetScope.getInstance(IncomeApi.class);
    return new IncomeRepository(incomeApi);
  }

  // The scope passed in is used as is, so IncomeApi is looked up in the caller's own scope.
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
