/*
 * Finds one conversation by id for each source item and wraps it in an Optional, which is empty
 * when nothing matches or an error occurs. The lookup tries three sources in order. First it
 * checks the list from getConversations. Next it reloads conversations for the current user. Last
 * it loads that single conversation directly. Every error path ends in an empty Optional, so
 * subscribers see a value and never an error.
 */
package io.jaldafen.android.domain.use_cases.conversations

import io.carrotquest.cqandroid_lib.network.responses.conversation.DataConversation
import io.jaldafen.android.core.util.Log
import io.jaldafen.android.domain.entities.Optional
import io.jaldafen.android.domain.use_cases.user.getCurrentUser
import io.reactivex.Observable

fun <T> Observable<T>.getConversation(
    conversationId: String
): Observable<Optional<DataConversation>> {
    // This runs when the function is called, not when the result is subscribed, because it sits
    // outside defer.
    Log.d("TEST_X", "getConversation")
    return Observable.defer {
        this.flatMap {
            Log.d("TEST_X", "getConversation 2")
            getConversations(Observable.just(true))
                .flatMap {
                    Log.d("TEST_X", "getConversation 3 $it")
                    // The first conversation whose id equals the requested one wins, and any later
                    // duplicates are ignored.
                    val conversation = it.firstOrNull { conversation ->
                            conversation.id != null && conversation.id == conversationId
                        }
                    if (conversation != null) {
                        Log.d("TEST_X", "getConversation 4 $conversation")
                        Observable.just(Optional<DataConversation>(conversation))
                    } else {
                        Log.d("TEST_X", "getConversation 5")
                        // Not in the known list: reload conversations, then fetch the single one
                        Observable.defer {
                            // `this` is still the receiver Observable, so this fallback subscribes
                            // to the original source again and runs once for each item it emits.
                            this.flatMap {
                                loadConversations(
                                    Observable.just(true)
                                        .getCurrentUser()
                                )
                                    .doOnError {
                                        Log.d("TEST_X", "doOnError x1")
                                    }
                                    .take(1)
                                    .flatMap {
                                        it.firstOrNull { it.id == conversationId }?.let{
                                            Observable.just(Optional<DataConversation>(it))
                                        } ?: run {
                                            // The direct load is tried only when the reloaded list
                                            // also lacks the id.
                                            loadConversation(Observable.just(conversationId)).take(1).onErrorReturn {
                                                null
                                            }.flatMap {
                                                Observable.just<Optional<DataConversation>>(Optional(it))
                                            }

                                        }
                                    }
                                    .doOnError {
                                        Log.d("TEST_X", "doOnError x2")
                                    }
                                    .onErrorReturn {
                                        Log.d("TEST_X", "onErrorReturn 1")
                                        Optional<DataConversation>(null)
                                    }
                            }
                        }
                    }
                }.onErrorReturn {
                    // Errors from getConversations or from any step after it become an empty
                    // Optional.
                    Log.d("TEST_X", "onErrorReturn 2")
                    Optional<DataConversation>(null)
                }
            .take(1)
        }
    }
}
