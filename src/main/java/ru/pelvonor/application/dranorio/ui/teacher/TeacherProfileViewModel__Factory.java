/*
 * Builds a TeacherProfileViewModel from the settings and income repositories, resource manager,
 * login repository and router found in the scope Toothpick passes in. getTargetScope returns that
 * same scope, so all lookups resolve there. Every annotation flag reports false, so caching is
 * left to Toothpick's bindings rather than to this factory.
 */
package ru.pelvonor.application.dranorio.ui.teacher;

import ru.pelvonor.application.dranorio.model.repositories.IncomeRepository;
import ru.pelvonor.application.dranorio.model.repositories.LoginRepository;
import ru.pelvonor.application.dranorio.model.repositories.SettingsRepository;
import ru.pelvonor.application.dranorio.model.system.ResourceManager;
import ru.terrakok.cicerone.Router;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TeacherProfileViewModel__Factory implements Factory<TeacherProfileViewModel> {
  @Override
  public TeacherProfileViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SettingsRepository settingsRepository = targetScope.getInstance(SettingsRepository.class);
    IncomeRepository incomeRepository = targetScope.getInstance(IncomeRepository.class);
    ResourceManager resourceManager = targetScope.getInstance(ResourceManager.class);
    LoginRepository loginRepository = targetScope.getInstance(LoginRepository.class);
    Router router = targetScope.getInstance(Router.class);
    // The constructor runs fresh on every createInstance, with arguments in the order its
    // parameters expect, and the view model gets whichever Router the scope binds.
    return new TeacherProfileViewModel(settingsRepository, incomeRepository, resourceManager, loginRepository, router);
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
