/*
 * Turns a Throwable into text for the user: the server's message first, then the throwable's
 * message, then a fallback string resource.
 */
package ru.pelvonor.application.dranorio.ui.base

import androidx.lifecycle.ViewModel
import ru.dranorio.domain.api.ServerError
import ru.pelvonor.application.dranorio.R
import ru.pelvonor.application.dranorio.model.system.ResourceManager

open class BaseViewModel : ViewModel() {

    /** The server's own message where it sent one, else the throwable's message. */
    fun Throwable.parseError(): String = (this as? ServerError)?.errorMessage ?: message.orEmpty()

    /**
     * An empty result falls back to error_unknown; for example, an exception with a null message
     * gives "", which then shows the unknown error string.
     */
    fun userMessage(e: Throwable, resourceManager: ResourceManager): String =
        e.parseError().ifEmpty { resourceManager.getString(R.string.error_unknown) }

    /**
     * On the JVM the extension and the member above share the signature (Throwable,
     * ResourceManager), so the rename keeps them apart.
     */
    @JvmName("throwableUserMessage")
    fun Throwable.userMessage(resourceManager: ResourceManager): String = userMessage(this, resourceManager)
}
