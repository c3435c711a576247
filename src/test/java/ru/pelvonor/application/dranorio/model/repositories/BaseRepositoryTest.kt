package ru.pelvonor.application.dranorio.model.repositories

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response
import ru.dranorio.domain.api.MaxSessionsReached
import ru.dranorio.domain.api.ServerError
import ru.dranorio.domain.api.WrongSessionError

/** In Robolectric's sandbox: Retrofit outside it reads the plain android.os.Build and breaks the later tests. */
@RunWith(RobolectricTestRunner::class)
class BaseRepositoryTest {

    private val repository = object : BaseRepository {}

    private fun failWith(code: Int, body: String): Throwable = runCatching {
        runBlocking {
            repository.wrapRequest<Unit> { throw HttpException(Response.error<Unit>(code, body.toResponseBody())) }
                .collect()
        }
    }.exceptionOrNull()!!

    @Test
    fun `known statuses become domain errors, others a ServerError with code, message and status`() {
        assertTrue(failWith(401, """{"status":"SESSION_EXPIRED","error":[]}""") is WrongSessionError)
        assertTrue(failWith(403, """{"status":"MAX_SESSION_REACHED","error":[]}""") is MaxSessionsReached)
        val error = failWith(400, """{"status":"WRONG_CODE","error":["Неверный код"]}""") as ServerError
        assertEquals(400, error.code)
        assertEquals("Неверный код", error.errorMessage)
        assertEquals("WRONG_CODE", error.status)
    }

    @Test
    fun `an unreadable error body rethrows the HttpException`() {
        assertTrue(failWith(500, "<html>") is HttpException)
    }
}
