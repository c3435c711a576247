/*
 * Builds a Retrofit that sends calls through the injected OkHttp client plus a
 * ServerErrorInterceptor, with coroutine call adaptation and Gson body conversion.
 */
package ru.pelvonor.application.dranorio.di.provider

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory

import javax.inject.Inject
import javax.inject.Provider

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import ru.dranorio.domain.api.ServerErrorInterceptor

class ErrorHandlingRetrofitProvider @Inject constructor(
    private val okHttpClient: OkHttpClient,
) : Provider<Retrofit> {
    override fun get(): Retrofit {
        return Retrofit.Builder()
            .baseUrl(System.getProperty("api.base.url") ?: "https://api.service.example/api.n/")
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient.newBuilder().addInterceptor(ServerErrorInterceptor()).build())
            .build()
    }
}
