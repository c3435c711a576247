// A stand-in for the Carrot quest support-chat SDK (imported as io.jaldafen.android), written from this app's calls.
// Nothing is sent anywhere: the chat state is kept in memory.
package io.jaldafen.android

import android.content.Context
import io.jaldafen.android.core.main.CarrotInternal
import io.jaldafen.android.core.util.Log
import io.jaldafen.android.domain.entities.User
import io.jaldafen.android.models.UserProperty

object Carrot {

    fun setup(context: Context, apiKey: String, appId: String) {
        CarrotInternal.getService().apply {
            this.apiKey = apiKey
            this.appId = appId
        }
    }

    fun auth(userId: String, userAuthKey: String) {
        CarrotInternal.getService().user = User(userId)
    }

    fun setUserProperty(properties: List<UserProperty>) {
        CarrotInternal.getService().user?.properties?.putAll(properties.map { it.key to it.value })
    }

    /** Only records that the chat was asked for. */
    fun openChat(context: Context?) {
        CarrotInternal.getService().openedChats++
        Log.d("Carrot", "openChat")
    }

    /** Forgets the user and their conversations. */
    fun deInit() {
        CarrotInternal.getService().apply {
            user = null
            conversations.clear()
        }
    }
}
