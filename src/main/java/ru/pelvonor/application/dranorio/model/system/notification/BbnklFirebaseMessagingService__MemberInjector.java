/*
 * Fills the three dependency fields of an already built BbnklFirebaseMessagingService, making one
 * scope lookup per field. The fields are assigned directly from this class, so they must stay
 * visible within this package.
 */
package ru.pelvonor.application.dranorio.model.system.notification;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class BbnklFirebaseMessagingService__MemberInjector implements MemberInjector<BbnklFirebaseMessagingService> {
  @Override
  public void inject(BbnklFirebaseMessagingService target, Scope scope) {
    target.tokensRepository = scope.getInstance(ru.pelvonor.application.dranorio.model.repositories.BbnklNotificationTokensRepository.class);
    target.loginRepository = scope.getInstance(ru.pelvonor.application.dranorio.model.repositories.LoginRepository.class);
    // NotificationManager is named without an import, so this is the type from this same package,
    // not Android's system service class.
    target.notificationManager = scope.getInstance(NotificationManager.class);
  }
}
