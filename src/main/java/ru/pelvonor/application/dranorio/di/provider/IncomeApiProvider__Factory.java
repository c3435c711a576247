/*
 * Supplies IncomeApiProvider to Toothpick by resolving one Retrofit from the requesting scope and
 * passing it in. Every annotation flag is false, and getTargetScope hands back the scope it
 * received.
 */
package ru.pelvonor.application.dranorio.di.provider;

import toothpick.Factory;
import toothpick.Scope;

public final class IncomeApiProvider__Factory implements Factory<IncomeApiProvider> {
    @Override
    public IncomeApiProvider createInstance(Scope scope) {
        // The lookup carries no name, so it resolves the unnamed Retrofit binding rather than the
        // WithErrorHandler one.
        return new ru.pelvonor.application.dranorio.di.provider.IncomeApiProvider(getTargetScope(scope).getInstance(retrofit2.Retrofit.class));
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
