/*
 * Builds a PaymentRepository for Toothpick from the PaymentApi found in the scope it is given.
 * Every call to createInstance constructs a new repository, and all five annotation flags return
 * false.
 */
package ru.pelvonor.application.dranorio.model.repositories;

import ru.dranorio.domain.api.PaymentApi;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentRepository__Factory implements Factory<PaymentRepository> {
  @Override
  public PaymentRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    PaymentApi paymentApi = targetScope.getInstance(PaymentApi.class);
    return new PaymentRepository(paymentApi);
  }

  // The scope passed in is used as is, so PaymentApi is looked up in the caller's own scope.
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
