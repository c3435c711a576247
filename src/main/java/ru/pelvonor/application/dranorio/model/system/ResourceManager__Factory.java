/*
 * Creates a ResourceManager for Toothpick by taking the Context available from the requesting
 * scope and passing it to the constructor. getTargetScope returns its argument and every
 * annotation flag is false, so the instance is unscoped and a new one is built on each lookup.
 */
package ru.pelvonor.application.dranorio.model.system;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class ResourceManager__Factory implements Factory<ResourceManager> {
  @Override
  @SuppressWarnings("unchecked")
  public ResourceManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // targetScope is the same object as scope, so Context is resolved from whichever scope asked
    // for ResourceManager, or from its parents.
    Context context = targetScope.getInstance(Context.class);
    return new ResourceManager(context);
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
