/*
 * Builds AppActivity objects for Toothpick by calling the no-argument constructor and then passing
 * the new activity to the member injector with the same scope. The injector is created once per
 * factory and reused. Because getTargetScope returns its argument and every annotation flag is
 * false, no instance is cached and every call creates a new activity.
 */
package ru.pelvonor.application.dranorio.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class AppActivity__Factory implements Factory<AppActivity> {
  private MemberInjector<AppActivity> memberInjector = new AppActivity__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public AppActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AppActivity appActivity = new AppActivity();
    // Injection follows construction, so navigatorHolder, router and settingsRepository stay null
    // until this call returns.
    this.memberInjector.inject(appActivity, targetScope);
    return appActivity;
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
