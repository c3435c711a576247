/*
 * Builds a BlockRepository for Toothpick from the BlockApi found in the scope it is given. Every
 * call to createInstance constructs a new repository, and all five annotation flags return false.
 */
package ru.pelvonor.application.dranorio.model.repositories;

import ru.dranorio.domain.api.BlockApi;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BlockRepository__Factory implements Factory<BlockRepository> {
  @Override
  public BlockRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    BlockApi blockApi = targetScope.getInstance(BlockApi.class);
    return new BlockRepository(blockApi);
  }

  // The scope passed in is used as is, so BlockApi is looked up in the caller's own scope.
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
