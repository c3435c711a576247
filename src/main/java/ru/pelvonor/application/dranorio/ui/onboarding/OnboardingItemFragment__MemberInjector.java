/*
 * Fills the settingsRepository field of an existing OnboardingItemFragment with the
 * SettingsRepository resolved from the given Toothpick scope.
 */
package ru.pelvonor.application.dranorio.ui.onboarding;

import ru.pelvonor.application.dranorio.model.repositories.SettingsRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class OnboardingItemFragment__MemberInjector implements MemberInjector<OnboardingItemFragment> {
  @Override public void inject(OnboardingItemFragment target, Scope scope) {
    target.settingsRepository = scope.getInstance(SettingsRepository.class);
  }
}
