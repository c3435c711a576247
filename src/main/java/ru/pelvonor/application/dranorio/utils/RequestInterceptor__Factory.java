/*
 * Builds a RequestInterceptor whose sole dependency, the settings repository, comes from the scope
 * Toothpick supplies; getTargetScope returns that scope unchanged and all annotation flags report
 * false.
 */
package ru.pelvonor.application.dranorio.utils;

import ru.pelvonor.application.dranorio.model.repositories.SettingsRepository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RequestInterceptor__Factory implements Factory<RequestInterceptor> {
  @Override
  public RequestInterceptor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SettingsRepository settingsRepository = targetScope.getInstance(SettingsRepository.class);
    // Every call creates a fresh interceptor; whether callers share one depends on how the scope
    // binds RequestInterceptor, not on this factory.
    return new RequestInterceptor(settingsRepository);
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
