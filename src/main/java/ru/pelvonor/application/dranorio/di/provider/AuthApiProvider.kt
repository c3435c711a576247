/*
 * Supplies the AuthApi implementation for injection by having Retrofit generate it from the
 * interface, using the Retrofit instance qualified with WithErrorHandler.
 */
package ru.pelvonor.application.dranorio.di.provider

import javax.inject.Inject
import javax.inject.Provider

import retrofit2.Retrofit
import retrofit2.create

import ru.dranorio.domain.api.AuthApi
import ru.pelvonor.application.dranorio.di.WithErrorHandler

class AuthApiProvider @Inject constructor(
    @WithErrorHandler private val retrofit: Retrofit
) : Provider<AuthApi> {
    override fun get() = retrofit.create<AuthApi>()
}
