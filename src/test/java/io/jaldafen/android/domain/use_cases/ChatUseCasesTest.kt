package io.jaldafen.android.domain.use_cases

import android.app.Application
import io.carrotquest.cqandroid_lib.network.responses.conversation.DataConversation
import io.jaldafen.android.Carrot
import io.jaldafen.android.core.main.CarrotInternal
import io.jaldafen.android.domain.use_cases.bot.startRoutingBot
import io.jaldafen.android.domain.use_cases.conversations.getConversation
import io.reactivex.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The chat SDK's use cases, through the SDK stand-in (stubs/libs). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatUseCasesTest {

    private val conversations = CarrotInternal.getService().conversations

    @After
    fun signOut() = Carrot.deInit()

    private fun conversation(id: String) = Observable.just(Unit).getConversation(id).blockingFirst().value

    private fun routingBot(conversationId: String?) =
        Observable.just(Unit).startRoutingBot("bot-1", "answer-1", "Payment", null, conversationId).blockingFirst()

    @Test
    fun getConversationFindsOrGivesNone() {
        Carrot.auth("user-3", "key")
        conversations.add(DataConversation("c1"))
        assertEquals("c1", conversation("c1")?.id)
        // not known, not on reload, not fetched: an empty result rather than an error
        assertNull(conversation("c2"))
        Carrot.deInit()
        conversations.add(DataConversation("c1"))
        // the reload needs a signed-in user
        assertNull(conversation("c2"))
    }

    @Test
    fun startRoutingBot() {
        assertFalse(routingBot(null))
        Carrot.auth("user-3", "key")
        assertTrue(routingBot(null))
        val started = conversations.single().id!!
        assertEquals(started, conversation(started)?.id)
        assertTrue(routingBot(started))
        assertFalse(routingBot("no-such-conversation"))
        // an empty id starts another conversation
        assertTrue(routingBot(""))
        assertEquals(2, conversations.size)
    }
}
