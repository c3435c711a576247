/*
 * Creates a StoryActivity with its no-argument constructor, then fills its injected fields through
 * a StoryActivity__MemberInjector held in a field. The injector uses the caller's scope as
 * returned by getTargetScope, and the annotation flags all report false.
 */
package ru.pelvonor.application.dranorio.ui.stories.story;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StoryActivity__Factory implements Factory<StoryActivity> {
  private MemberInjector<StoryActivity> memberInjector = new StoryActivity__MemberInjector();

  @Override
  public StoryActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    StoryActivity storyActivity = new StoryActivity();
    // Injection has to follow construction because the injector writes into an existing object;
    // skipping it would leave viewModel unset.
    memberInjector.inject(storyActivity, targetScope);
    return storyActivity;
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
