/*
 * Turns each item from the source into a request to the library's startRoutingBot, run on the IO
 * scheduler, and reports success as a Boolean. The request goes out once per source item, and only
 * after the returned Observable is subscribed, because the chain is built inside defer. The two
 * branches build the same chain and differ only in whether a conversation id is sent.
 */
package io.jaldafen.android.domain.use_cases.bot

import io.jaldafen.android.core.main.CarrotInternal
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

internal fun <T> Observable<T>.startRoutingBot(
    botId: String,
    answerActionId: String,
    answerActionText: String,
    randomId: String?,
    conversationId: String?
): Observable<Boolean> {
    // A null or empty conversation id selects the overload without it; any other value is passed
    // on as the last argument.
    return if (conversationId.isNullOrEmpty()) {
        Observable.defer {
            this.flatMap {
                CarrotInternal.getService()
                    .carrotLib
                    .startRoutingBot(
                        botId,
                        answerActionId,
                        answerActionText,
                        randomId
                    )
                    .subscribeOn(Schedulers.io())
                    .map {
                        // Success needs a present meta whose status is exactly 200, so a missing
                        // meta or any other status gives false rather than an error.
                        it.meta != null && it.meta?.status == 200
                    }
            }
        }
    } else {
        Observable.defer {
            this.flatMap {
                CarrotInternal.getService()
                    .carrotLib
                    .startRoutingBot(
                        botId,
                        answerActionId,
                        answerActionText,
                        randomId,
                        conversationId
                    )
                    .subscribeOn(Schedulers.io())
                    .map {
                        it.meta != null && it.meta?.status == 200
                    }
            }
        }
    }
}
