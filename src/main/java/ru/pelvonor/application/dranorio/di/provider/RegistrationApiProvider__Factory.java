/*
 * Produces RegistrationApiProvider for Toothpick using a Retrofit fetched from the caller's scope.
 * Every annotation flag returns false, and getTargetScope gives back the same scope, so
 * dependencies are searched where the request was made.
 */
package ru.pelvonor.application.dranorio.di.provider;

import toothpick.Factory;
import toothpick.Scope;

public final class RegistrationApiProvider__Factory implements Factory<RegistrationApiProvider> {
    @Override
    public RegistrationApiProvider createInstance(Scope scope) {
        // Looks up Retrofit under the WithErrorHandler name, so that named binding must be
        // reachable from this scope.
        return new ru.pelvonor.application.dranorio.di.provider.RegistrationApiProvider(getTargetScope(scope).getInstance(retrofit2.Retrofit.class,"ru.pelvonor.application.dranorio.di.WithErrorHandler"));
    }

    @Override
    public boolean hasSingletonAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonAnnotation() {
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

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public boolean hasProvidesReleasableAnnotation() {
        return false;
    }
}
