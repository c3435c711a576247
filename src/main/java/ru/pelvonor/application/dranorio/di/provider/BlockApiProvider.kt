/*
 * Supplies BlockApi for injection by letting the unqualified Retrofit instance generate an
 * implementation of that interface.
 */
package ru.pelvonor.application.dranorio.di.provider

import javax.inject.Inject
import javax.inject.Provider

import retrofit2.Retrofit
import retrofit2.create

import ru.dranorio.domain.api.BlockApi

class BlockApiProvider @Inject constructor(
    private val retrofit: Retrofit
) : Provider<BlockApi> {
    override fun get() = retrofit.create<BlockApi>()
}
