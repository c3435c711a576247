// A stand-in for the Carrot quest support-chat SDK (imported as io.jaldafen.android), written from this app's calls.
// Nothing is sent anywhere: the chat state is kept in memory.
package io.jaldafen.android.core.main

import io.carrotquest.cqandroid_lib.network.CarrotLib
import io.carrotquest.cqandroid_lib.network.responses.conversation.DataConversation
import io.jaldafen.android.domain.entities.User
import java.util.concurrent.CopyOnWriteArrayList

object CarrotInternal {

    private val service = Service()

    fun getService() = service

    class Service {
        var apiKey: String? = null
        var appId: String? = null
        @Volatile var user: User? = null
        var openedChats = 0
        val conversations = CopyOnWriteArrayList<DataConversation>()
        val carrotLib = CarrotLib(this)
    }
}
