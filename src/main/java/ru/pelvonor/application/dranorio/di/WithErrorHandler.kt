/*
 * A javax.inject qualifier; NetworkModule uses it to name a second Retrofit binding.
 */
package ru.pelvonor.application.dranorio.di

import javax.inject.Qualifier

@Qualifier
annotation class WithErrorHandler
