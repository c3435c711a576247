// A stand-in for the Carrot quest support-chat SDK (imported as io.jaldafen.android), written from this app's calls.
// Nothing is sent anywhere: the chat state is kept in memory.
package io.carrotquest.cqandroid_lib.network.responses.conversation

class DataConversation(val id: String?)
