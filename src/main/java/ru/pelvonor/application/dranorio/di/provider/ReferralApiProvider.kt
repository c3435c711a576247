/*
 * Supplies ReferralApi for injection by letting the unqualified Retrofit instance generate an
 * implementation of that interface at runtime.
 */
package ru.pelvonor.application.dranorio.di.provider

import javax.inject.Inject
import javax.inject.Provider

import retrofit2.Retrofit
import retrofit2.create

import ru.dranorio.domain.api.ReferralApi

class ReferralApiProvider @Inject constructor(
    private val retrofit: Retrofit
) : Provider<ReferralApi> {
    override fun get() = retrofit.create<ReferralApi>()
}
