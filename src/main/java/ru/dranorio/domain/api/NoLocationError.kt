/*
 * Marker IOException that ServerErrorInterceptor throws for the NO_LOCATION status.
 */
package ru.dranorio.domain.api

import java.io.IOException

class NoLocationError : IOException()
