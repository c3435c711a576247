/*
 * Assigns FlowFragment's navigatorHolder and router from the given Toothpick scope. It creates no
 * object; the caller must pass a fragment that has already been constructed.
 */
package ru.pelvonor.application.dranorio.ui.base;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class FlowFragment__MemberInjector implements MemberInjector<FlowFragment> {
  @Override
  public void inject(FlowFragment target, Scope scope) {
    target.navigatorHolder = scope.getInstance(ru.terrakok.cicerone.NavigatorHolder.class);
    target.router = scope.getInstance(ru.terrakok.cicerone.Router.class);
  }
}
