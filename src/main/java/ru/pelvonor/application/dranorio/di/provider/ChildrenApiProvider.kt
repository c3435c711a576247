/*
 * Supplies ChildrenApi for injection; the Retrofit qualified with WithErrorHandler generates the
 * implementation from the interface through the reified create extension.
 */
package ru.pelvonor.application.dranorio.di.provider

import javax.inject.Inject
import javax.inject.Provider

import retrofit2.Retrofit
import retrofit2.create

import ru.dranorio.domain.api.ChildrenApi
import ru.pelvonor.application.dranorio.di.WithErrorHandler

class ChildrenApiProvider @Inject constructor(
    @WithErrorHandler private val retrofit: Retrofit
) : Provider<ChildrenApi> {
    override fun get() = retrofit.create<ChildrenApi>()
}
