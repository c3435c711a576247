/*
 * Builds the OkHttp client for HTTP calls, starting from default settings, setting 30-second read,
 * connect and write timeouts and adding three application interceptors.
 */
package ru.pelvonor.application.dranorio.di.provider

import com.chuckerteam.chucker.api.ChuckerInterceptor

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Provider

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import ru.pelvonor.application.dranorio.utils.RequestInterceptor

class OkHttpClientProvider @Inject constructor(
    private val requestInterceptor: RequestInterceptor,
    private val httpLoggingInterceptor: HttpLoggingInterceptor,
    private val chuckInterceptor: ChuckerInterceptor,
) : Provider<OkHttpClient> {
    override fun get(): OkHttpClient {
        val builder = OkHttpClient().newBuilder().apply {
            readTimeout(30, TimeUnit.SECONDS)
            connectTimeout(30, TimeUnit.SECONDS)
            writeTimeout(30, TimeUnit.SECONDS)
            // Application interceptors run in the order added, so requests reach Chucker and the
            // logger after RequestInterceptor has handled them, and responses pass back in reverse
            // order.
            addInterceptor(requestInterceptor)
            addInterceptor(chuckInterceptor)
            addInterceptor(httpLoggingInterceptor)
        }
        return builder.build()
    }
}
