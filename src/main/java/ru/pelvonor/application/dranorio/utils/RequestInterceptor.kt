package ru.pelvonor.application.dranorio.utils

import javax.inject.Inject

import okhttp3.Interceptor
import okhttp3.Response

import ru.pelvonor.application.dranorio.model.repositories.SettingsRepository

/**
 * Sends the stored session token with every request as a bearer Authorization header.
 */
class RequestInterceptor @Inject constructor(
    private val settingsRepository: SettingsRepository
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
        chain.request().newBuilder()
            .header("Authorization", "Bearer ${settingsRepository.token}")
            .build()
    )
}
