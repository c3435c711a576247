// A stand-in for the Carrot quest support-chat SDK (imported as io.jaldafen.android), written from this app's calls.
// Nothing is sent anywhere: the chat state is kept in memory.
package io.jaldafen.android.core.util

object Log {
    fun d(tag: String, message: String) {
        android.util.Log.d(tag, message)
    }
}
