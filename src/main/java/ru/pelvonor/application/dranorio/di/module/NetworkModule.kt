/*
 * Registers the networking graph. A logging interceptor and a Chucker interceptor are bound as
 * ready instances. One OkHttpClient and two Retrofit singletons are built by providers: one
 * unnamed, one qualified by WithErrorHandler. One provider binding follows for each domain API
 * interface, and three view models become scope singletons. Instance bindings are created when the
 * module is constructed. Provider-backed types are built only when first requested.
 */
package ru.pelvonor.application.dranorio.di.module

import android.content.Context

import com.chuckerteam.chucker.api.ChuckerInterceptor

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit

import ru.dranorio.domain.api.AuthApi
import ru.dranorio.domain.api.BlockApi
import ru.dranorio.domain.api.CameraApi
import ru.dranorio.domain.api.ChildrenApi
import ru.dranorio.domain.api.DataApi
import ru.dranorio.domain.api.EventApi
import ru.dranorio.domain.api.IncomeApi
import ru.dranorio.domain.api.LocationApi
import ru.dranorio.domain.api.PaymentApi
import ru.dranorio.domain.api.ReferralApi
import ru.dranorio.domain.api.RegistrationApi
import ru.dranorio.domain.api.ServiceApi
import ru.dranorio.domain.api.StoriesApi
import ru.dranorio.domain.api.TrialApi
import ru.pelvonor.application.dranorio.di.WithErrorHandler
import ru.pelvonor.application.dranorio.di.provider.AuthApiProvider
import ru.pelvonor.application.dranorio.di.provider.BlockApiProvider
import ru.pelvonor.application.dranorio.di.provider.CameraApiProvider
import ru.pelvonor.application.dranorio.di.provider.ChildrenApiProvider
import ru.pelvonor.application.dranorio.di.provider.DataApiProvider
import ru.pelvonor.application.dranorio.di.provider.ErrorHandlingRetrofitProvider
import ru.pelvonor.application.dranorio.di.provider.EventApiProvider
import ru.pelvonor.application.dranorio.di.provider.IncomeApiProvider
import ru.pelvonor.application.dranorio.di.provider.LocationApiProvider
import ru.pelvonor.application.dranorio.di.provider.OkHttpClientProvider
import ru.pelvonor.application.dranorio.di.provider.PaymentApiProvider
import ru.pelvonor.application.dranorio.di.provider.ReferralApiProvider
import ru.pelvonor.application.dranorio.di.provider.RegistrationApiProvider
import ru.pelvonor.application.dranorio.di.provider.ServiceApiProvider
import ru.pelvonor.application.dranorio.di.provider.SimpleRetrofitProvider
import ru.pelvonor.application.dranorio.di.provider.StoriesApiProvider
import ru.pelvonor.application.dranorio.di.provider.TrialApiProvider
import ru.pelvonor.application.dranorio.ui.payment.PaymentViewModel
import ru.pelvonor.application.dranorio.ui.profile.ProfileViewModel
import ru.pelvonor.application.dranorio.ui.stories.StoriesViewModel

import toothpick.config.Module

/**
 * The context is used only to build the ChuckerInterceptor.
 */
class NetworkModule(context: Context) : Module() {
    init {
        bind(HttpLoggingInterceptor::class.java).toInstance(
            HttpLoggingInterceptor().apply {
                // BODY level logs headers and full request and response bodies.
                level = HttpLoggingInterceptor.Level.BODY
            }
        )

        // The provider runs once per scope, and every injection shares that client.
        bind(OkHttpClient::class.java)
            .toProvider(OkHttpClientProvider::class.java)
            .providesSingleton()

        bind(ChuckerInterceptor::class.java).toInstance(ChuckerInterceptor(context))

        // The unnamed binding, used wherever Retrofit is injected without the WithErrorHandler
        // qualifier.
        bind(Retrofit::class.java).toProvider(SimpleRetrofitProvider::class.java)
            .providesSingleton()

        // Given to injections marked WithErrorHandler. A separate singleton from the unnamed one,
        // built with ServerErrorInterceptor.
        bind(Retrofit::class.java)
            .withName(WithErrorHandler::class.java)
            .toProvider(ErrorHandlingRetrofitProvider::class.java)
            .providesSingleton()

        // These API bindings are not marked providesSingleton, unlike the client and Retrofit
        // bindings. Whether an API object is reused therefore depends on its provider.
        bind(RegistrationApi::class.java).toProvider(RegistrationApiProvider::class.java)
        bind(LocationApi::class.java).toProvider(LocationApiProvider::class.java)
        bind(AuthApi::class.java).toProvider(AuthApiProvider::class.java)
        bind(DataApi::class.java).toProvider(DataApiProvider::class.java)
        bind(ReferralApi::class.java).toProvider(ReferralApiProvider::class.java)
        bind(CameraApi::class.java).toProvider(CameraApiProvider::class.java)
        bind(PaymentApi::class.java).toProvider(PaymentApiProvider::class.java)
        bind(ChildrenApi::class.java).toProvider(ChildrenApiProvider::class.java)
        bind(IncomeApi::class.java).toProvider(IncomeApiProvider::class.java)
        bind(TrialApi::class.java).toProvider(TrialApiProvider::class.java)
        bind(StoriesApi::class.java).toProvider(StoriesApiProvider::class.java)
        bind(EventApi::class.java).toProvider(EventApiProvider::class.java)
        bind(ServiceApi::class.java).toProvider(ServiceApiProvider::class.java)
        bind(BlockApi::class.java).toProvider(BlockApiProvider::class.java)

        // Bound as scope singletons, so every injection in this scope shares one instance and its
        // state.
        bind(StoriesViewModel::class.java).singleton()

        bind(ProfileViewModel::class.java).singleton()

        bind(PaymentViewModel::class.java).singleton()
    }
}
