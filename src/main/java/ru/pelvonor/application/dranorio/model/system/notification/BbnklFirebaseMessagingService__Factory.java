/*
 * Builds BbnklFirebaseMessagingService objects for Toothpick in two steps: the no-argument
 * constructor runs first, then the member injector fills the service's fields from the same scope.
 * One injector object, held in a field, serves every call. getTargetScope returns the scope it
 * receives and every annotation flag is false, so nothing is cached and each call yields a fresh
 * service.
 */
package ru.pelvonor.application.dranorio.model.system.notification;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class BbnklFirebaseMessagingService__Factory implements Factory<BbnklFirebaseMessagingService> {
  /**
   * The injector class declares no fields, so sharing one instance across calls carries no state
   * between services.
   */
  private MemberInjector<BbnklFirebaseMessagingService> memberInjector = new BbnklFirebaseMessagingService__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public BbnklFirebaseMessagingService createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    BbnklFirebaseMessagingService bbnklFirebaseMessagingService = new BbnklFirebaseMessagingService();
    // Fields are set only after construction, so tokensRepository, loginRepository and
    // notificationManager are still null while the constructor runs.
    this.memberInjector.inject(bbnklFirebaseMessagingService, targetScope);
    return bbnklFirebaseMessagingService;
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
