// A stand-in for the Carrot quest support-chat SDK (imported as io.jaldafen.android), written from this app's calls.
// Nothing is sent anywhere: the chat state is kept in memory.
package io.jaldafen.android.domain.entities

/** Carries a value that may be missing through Rx streams, which take no nulls. */
class Optional<T>(val value: T?)
