/*
 * Marker IOException that ServerErrorInterceptor throws for the MAX_SESSION_REACHED status.
 */
package ru.dranorio.domain.api

import java.io.IOException

class MaxSessionsReached : IOException()
