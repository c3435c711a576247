/*
 * Builds OnboardingItemFragment instances for a Toothpick scope. createInstance calls the
 * no-argument constructor, then hands the new object to a member injector that fills its fields
 * from the same scope. Every annotation query returns false, so Toothpick neither caches the
 * fragment nor binds it to a particular scope.
 */
package ru.pelvonor.application.dranorio.ui.onboarding;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class OnboardingItemFragment__Factory implements Factory<OnboardingItemFragment> {
  /**
   * One injector per factory, reused for every fragment this factory creates.
   */
  private MemberInjector<OnboardingItemFragment> memberInjector = new OnboardingItemFragment__MemberInjector();

  @Override public OnboardingItemFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    OnboardingItemFragment onboardingItemFragment = new OnboardingItemFragment();
    // The fragment is built with no arguments, so its dependencies arrive only through this step,
    // after construction and before the caller sees it.
    memberInjector.inject(onboardingItemFragment, targetScope);
    return onboardingItemFragment;
  }

  @Override public boolean hasReleasableAnnotation() { return false; }

  @Override public boolean hasSingletonAnnotation() { return false; }

  @Override public boolean hasProvidesReleasableAnnotation() { return false; }

  @Override public boolean hasProvidesSingletonAnnotation() { return false; }

  @Override public boolean hasScopeAnnotation() { return false; }

  /**
   * Returns the given scope unchanged, so the member injector reads from whichever scope asked for
   * the fragment.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
