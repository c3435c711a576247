/*
 * Builds a StoriesViewModel from seven dependencies looked up in the scope Toothpick supplies: the
 * stories, service, settings, login, block and payment repositories plus the resource manager.
 * getTargetScope returns that scope unchanged, and all five annotation flags report false, so this
 * factory asks for no singleton or scoped caching of its own. StoryActivity's member injector
 * requests this type from a scope.
 */
package ru.pelvonor.application.dranorio.ui.stories;

import ru.pelvonor.application.dranorio.model.repositories.BlockRepository;
import ru.pelvonor.application.dranorio.model.repositories.LoginRepository;
import ru.pelvonor.application.dranorio.model.repositories.PaymentRepository;
import ru.pelvonor.application.dranorio.model.repositories.ServiceRepository;
import ru.pelvonor.application.dranorio.model.repositories.SettingsRepository;
import ru.pelvonor.application.dranorio.model.repositories.StoriesRepository;
import ru.pelvonor.application.dranorio.model.system.ResourceManager;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StoriesViewModel__Factory implements Factory<StoriesViewModel> {
  @Override
  public StoriesViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Each getInstance asks the scope for an instance of that class; if one can't be resolved, the
    // call fails and the constructor below never runs.
    StoriesRepository storiesRepository = targetScope.getInstance(StoriesRepository.class);
    ServiceRepository serviceRepository = targetScope.getInstance(ServiceRepository.class);
    SettingsRepository settingsRepository = targetScope.getInstance(SettingsRepository.class);
    LoginRepository loginRepository = targetScope.getInstance(LoginRepository.class);
    BlockRepository blockRepository = targetScope.getInstance(BlockRepository.class);
    PaymentRepository paymentRepository = targetScope.getInstance(PaymentRepository.class);
    ResourceManager resourceManager = targetScope.getInstance(ResourceManager.class);
    // Arguments must follow the constructor's parameter order, which places the settings and login
    // repositories differently from the splash factory.
    return new StoriesViewModel(storiesRepository, serviceRepository, settingsRepository, loginRepository, blockRepository, paymentRepository, resourceManager);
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
