/*
 * Builds ConfirmDeviceViewModel through its constructor, resolving LoginRepository and then
 * SettingsRepository from the requesting scope and passing them in that order. There is no field
 * injection step, so the view model receives all of its dependencies at construction. Every
 * annotation flag is false and getTargetScope returns its argument, so each call yields a new,
 * unscoped view model.
 */
package ru.pelvonor.application.dranorio.ui.dialogs.confirm_device;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class ConfirmDeviceViewModel__Factory implements Factory<ConfirmDeviceViewModel> {
  @Override
  @SuppressWarnings("unchecked")
  public ConfirmDeviceViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // param1 becomes the first constructor argument and param2 the second. If either lookup
    // throws, the exception leaves this method before any view model is built.
    ru.pelvonor.application.dranorio.model.repositories.LoginRepository param1 = targetScope.getInstance(ru.pelvonor.application.dranorio.model.repositories.LoginRepository.class);
    ru.pelvonor.application.dranorio.model.repositories.SettingsRepository param2 = targetScope.getInstance(ru.pelvonor.application.dranorio.model.repositories.SettingsRepository.class);
    return new ConfirmDeviceViewModel(param1, param2);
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
