// A stand-in for the Carrot quest support-chat SDK (imported as io.jaldafen.android), written from this app's calls.
// Nothing is sent anywhere: the chat state is kept in memory.
package io.jaldafen.android.domain.use_cases.conversations

import io.carrotquest.cqandroid_lib.network.responses.conversation.DataConversation
import io.jaldafen.android.core.main.CarrotInternal
import io.jaldafen.android.domain.entities.User
import io.reactivex.Observable

/** The conversations known so far, once per trigger. */
fun getConversations(trigger: Observable<Boolean>): Observable<List<DataConversation>> =
    trigger.map { CarrotInternal.getService().conversations.toList() }

/** The conversations of the user, once per user emitted. */
fun loadConversations(user: Observable<User>): Observable<List<DataConversation>> =
    user.map { CarrotInternal.getService().conversations.toList() }

/** The conversation with the id, or an error when there is none. */
fun loadConversation(conversationId: Observable<String>): Observable<DataConversation> =
    conversationId.flatMap { id ->
        CarrotInternal.getService().conversations.firstOrNull { it.id == id }?.let { Observable.just(it) }
            ?: Observable.error(NoSuchElementException("No conversation "))
    }
