/*
 * Supplies ServiceApi for injection by asking the unqualified Retrofit instance to generate an
 * implementation of that interface at runtime.
 */
package ru.pelvonor.application.dranorio.di.provider

import javax.inject.Inject
import javax.inject.Provider

import retrofit2.Retrofit
import retrofit2.create

import ru.dranorio.domain.api.ServiceApi

class ServiceApiProvider @Inject constructor(
    private val retrofit: Retrofit
) : Provider<ServiceApi> {
    override fun get(): ServiceApi {
        return retrofit.create<ServiceApi>()
    }
}
