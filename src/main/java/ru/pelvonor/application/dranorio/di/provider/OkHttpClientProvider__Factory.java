/*
 * Assembles OkHttpClientProvider for Toothpick from three interceptors: the app's
 * RequestInterceptor, OkHttp's HttpLoggingInterceptor and Chucker's ChuckerInterceptor. All three
 * are resolved from one target scope and passed positionally to the constructor. Every annotation
 * flag is false, and getTargetScope returns its input.
 */
package ru.pelvonor.application.dranorio.di.provider;

import toothpick.Factory;
import toothpick.Scope;

public final class OkHttpClientProvider__Factory implements Factory<OkHttpClientProvider> {
    @Override
    public OkHttpClientProvider createInstance(Scope scope) {
        // Computing the target scope once lets the three lookups share it; since getTargetScope is
        // the identity, this is the scope passed in.
        Scope targetScope = getTargetScope(scope);
        ru.pelvonor.application.dranorio.utils.RequestInterceptor requestInterceptor = targetScope.getInstance(ru.pelvonor.application.dranorio.utils.RequestInterceptor.class);

        okhttp3.logging.HttpLoggingInterceptor loggingInterceptor = targetScope.getInstance(okhttp3.logging.HttpLoggingInterceptor.class);

        com.chuckerteam.chucker.api.ChuckerInterceptor chuckerInterceptor = targetScope.getInstance(com.chuckerteam.chucker.api.ChuckerInterceptor.class);

        // The argument order must follow the constructor's parameter order.
        return new ru.pelvonor.application.dranorio.di.provider.OkHttpClientProvider(
            requestInterceptor,
            loggingInterceptor,
            chuckerInterceptor
        );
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
