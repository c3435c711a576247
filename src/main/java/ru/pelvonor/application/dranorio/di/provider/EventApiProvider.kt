/*
 * Supplies EventApi for injection; the declared return type lets Retrofit's reified create infer
 * which interface to implement.
 */
package ru.pelvonor.application.dranorio.di.provider

import javax.inject.Inject
import javax.inject.Provider

import retrofit2.Retrofit
import retrofit2.create

import ru.dranorio.domain.api.EventApi

class EventApiProvider @Inject constructor(
    private val retrofit: Retrofit
) : Provider<EventApi> {
    override fun get(): EventApi = retrofit.create()
}
