// A stand-in for the Carrot quest support-chat SDK (imported as io.jaldafen.android), written from this app's calls.
// Nothing is sent anywhere: the chat state is kept in memory.
package io.carrotquest.cqandroid_lib.network

import io.carrotquest.cqandroid_lib.network.responses.conversation.DataConversation
import io.jaldafen.android.core.main.CarrotInternal
import io.reactivex.Observable
import java.util.UUID

class CarrotLib(private val service: CarrotInternal.Service) {

    /**
     * Answers a routing bot: without a conversation id a new conversation is started. The status
     * is 401 with no signed-in user and 404 for an unknown conversation.
     */
    fun startRoutingBot(
        botId: String,
        answerActionId: String,
        answerActionText: String,
        randomId: String?,
        conversationId: String? = null
    ): Observable<Response> = Observable.fromCallable {
        val status = when {
            service.user == null -> 401
            conversationId == null -> {
                service.conversations.add(DataConversation(UUID.randomUUID().toString()))
                200
            }
            service.conversations.any { it.id == conversationId } -> 200
            else -> 404
        }
        Response(Meta(status))
    }

    class Response(val meta: Meta?)

    class Meta(val status: Int)
}
