/*
 * Builds a ReferralRepository for Toothpick from the ReferralApi found in the scope it is given.
 * Every call to createInstance constructs a new repository, and all five annotation flags return
 * false.
 */
package ru.pelvonor.application.dranorio.model.repositories;

import ru.dranorio.domain.api.ReferralApi;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReferralRepository__Factory implements Factory<ReferralRepository> {
  @Override
  public ReferralRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ReferralApi referralApi = targetScope.getInstance(ReferralApi.class);
    return new ReferralRepository(referralApi);
  }

  // The scope passed in is used as is, so ReferralApi is looked up in the caller's own scope.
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
