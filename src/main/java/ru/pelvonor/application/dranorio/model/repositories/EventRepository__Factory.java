/*
 * Builds an EventRepository for Toothpick from the EventApi found in the scope it is given. Every
 * call to createInstance constructs a new repository, and all five annotation flags return false.
 */
package ru.pelvonor.application.dranorio.model.repositories;

import ru.dranorio.domain.api.EventApi;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventRepository__Factory implements Factory<EventRepository> {
  @Override
  public EventRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    EventApi eventsApi = targetScope.getInstance(EventApi.class);
    return new EventRepository(eventsApi);
  }

  // The scope passed in is used as is, so EventApi is looked up in the caller's own scope.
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
