// A stand-in for the Carrot quest support-chat SDK (imported as io.jaldafen.android), written from this app's calls.
// Nothing is sent anywhere: the chat state is kept in memory.
package io.jaldafen.android.domain.entities

/** The signed-in chat user and the properties set for them. */
class User(val userId: String) {
    val properties = mutableMapOf<String, String>()
}
