/*
 * Fills a StoryActivity's viewModel field with a StoriesViewModel looked up in the given scope,
 * and this is the only field the injector sets.
 */
package ru.pelvonor.application.dranorio.ui.stories.story;

import ru.pelvonor.application.dranorio.ui.stories.StoriesViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StoryActivity__MemberInjector implements MemberInjector<StoryActivity> {
  @Override
  public void inject(StoryActivity target, Scope scope) {
    target.viewModel = scope.getInstance(StoriesViewModel.class);
  }
}
