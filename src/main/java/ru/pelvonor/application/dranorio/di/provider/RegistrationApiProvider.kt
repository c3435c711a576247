/*
 * Supplies RegistrationApi for injection; the Retrofit qualified with WithErrorHandler generates
 * the implementation of this interface through the reified create extension.
 */
package ru.pelvonor.application.dranorio.di.provider

import javax.inject.Inject
import javax.inject.Provider

import retrofit2.Retrofit
import retrofit2.create

import ru.dranorio.domain.api.RegistrationApi
import ru.pelvonor.application.dranorio.di.WithErrorHandler

class RegistrationApiProvider @Inject constructor(
    @WithErrorHandler private val retrofit: Retrofit
) : Provider<RegistrationApi> {
    override fun get() = retrofit.create<RegistrationApi>()
}
