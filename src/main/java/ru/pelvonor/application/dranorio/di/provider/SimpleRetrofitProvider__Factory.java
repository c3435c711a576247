/*
 * Builds SimpleRetrofitProvider for Toothpick from an OkHttpClient looked up in the requesting
 * scope. Every annotation flag is false, and getTargetScope returns the scope unchanged.
 */
package ru.pelvonor.application.dranorio.di.provider;

import toothpick.Factory;
import toothpick.Scope;

public final class SimpleRetrofitProvider__Factory implements Factory<SimpleRetrofitProvider> {
    @Override
    public SimpleRetrofitProvider createInstance(Scope scope) {
        // The OkHttpClient is fetched by class without a name, so a binding for that class must
        // already be reachable from the scope.
        return new ru.pelvonor.application.dranorio.di.provider.SimpleRetrofitProvider(getTargetScope(scope).getInstance(okhttp3.OkHttpClient.class));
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
