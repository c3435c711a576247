// A stand-in for the Carrot quest support-chat SDK (imported as io.jaldafen.android), written from this app's calls.
// Nothing is sent anywhere: the chat state is kept in memory.
package io.jaldafen.android.domain.use_cases.user

import io.jaldafen.android.core.main.CarrotInternal
import io.jaldafen.android.domain.entities.User
import io.reactivex.Observable

/** Emits the signed-in chat user for each upstream item, or an error when nobody is signed in. */
fun <T> Observable<T>.getCurrentUser(): Observable<User> = flatMap {
    CarrotInternal.getService().user?.let { Observable.just(it) }
        ?: Observable.error(IllegalStateException("No chat user signed in"))
}
