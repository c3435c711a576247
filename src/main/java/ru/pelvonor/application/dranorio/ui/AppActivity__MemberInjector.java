/*
 * Sets AppActivity's navigatorHolder, router and settingsRepository from the scope, resolving the
 * two Cicerone navigation types before the settings repository. Each field is assigned directly,
 * so it must remain visible to this package.
 */
package ru.pelvonor.application.dranorio.ui;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class AppActivity__MemberInjector implements MemberInjector<AppActivity> {
  @Override
  public void inject(AppActivity target, Scope scope) {
    target.navigatorHolder = scope.getInstance(ru.terrakok.cicerone.NavigatorHolder.class);
    target.router = scope.getInstance(ru.terrakok.cicerone.Router.class);
    target.settingsRepository = scope.getInstance(ru.pelvonor.application.dranorio.model.repositories.SettingsRepository.class);
  }
}
