/*
 * Drives the registration screens end to end against the in-process backend: SMS login, the offer
 * page, password rules, choosing a city, place and group, and uploading documents. Each test seeds
 * `backend.state`, launches the activity for a phone, and steps through fragments with the shared
 * view helpers. `pickPhoto` stands in for the gallery by registering a photo stream and answering
 * the picker intent itself. Tests that need the server to stall or refuse change `backend.state`
 * under its lock, or stop the backend, at the moment they need.
 */
package ru.pelvonor.application.dranorio.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import backend.Child
import backend.LocationRecord
import backend.User
import java.io.ByteArrayInputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import ru.pelvonor.application.dranorio.AppTest
import ru.pelvonor.application.dranorio.R
import ru.pelvonor.application.dranorio.model.repositories.BbnklNotificationTokensRepository
import ru.pelvonor.application.dranorio.ui.registration.code.ConfirmSmsCodeFragment
import ru.pelvonor.application.dranorio.ui.registration.code.SendSmsCodeFragment
import ru.pelvonor.application.dranorio.ui.registration.documents.UploadDocumentsFragment
import ru.pelvonor.application.dranorio.ui.registration.location.SetupLocationOnboardingFragment
import ru.pelvonor.application.dranorio.ui.registration.location.city.ChooseCityFragment
import ru.pelvonor.application.dranorio.ui.registration.location.edit.EditLocationActivity
import ru.pelvonor.application.dranorio.ui.registration.location.edit.EditLocationFragment
import ru.pelvonor.application.dranorio.ui.registration.location.group.ChooseGroupFragment
import ru.pelvonor.application.dranorio.ui.registration.location.place.ChoosePlaceFragment
import ru.pelvonor.application.dranorio.ui.registration.moderation.ModerationFragment
import ru.pelvonor.application.dranorio.ui.registration.password.AppClosedService
import ru.pelvonor.application.dranorio.ui.registration.password.CreatePasswordFragment
import ru.pelvonor.application.dranorio.ui.registration.privacy.PrivacyFragment
import toothpick.Toothpick

class RegistrationTest : AppTest() {

    /**
     * Ten digits, which the login screen accepts where "123" is rejected; `userWithoutPassword`
     * also registers this number.
     */
    private val newPhone = "9000000001"

    /** A user who confirmed the phone but has no password yet. */
    private fun userWithoutPassword() = User(id = 90, phone = newPhone, status = 0, trialDays = 3).also { backend.state.users += it }

    /** Picks photo [i] from the gallery for the document that [add] opens. */
    private fun AppActivity.pickPhoto(view: View, add: Int, i: Int) {
        // The photo index goes into the URI, so each document gets its own content address.
        val photo = Uri.parse("content://gallery.test/photo/$i")
        // Gives the content resolver 64 bytes (0 to 63) to return for this URI, so the app has
        // data to read when it opens the picked photo.
        shadowOf(contentResolver).registerInputStream(photo, ByteArrayInputStream(ByteArray(64) { it.toByte() }))
        // The add button opens a chooser dialog, and item 1 is the entry that leads to the gallery
        // picker checked below.
        view.click(add)
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        // Lets the dialog's click run and start the picker before the started activity is read.
        advance(10)
        val picker = shadowOf(this).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        // Answers the picker as the gallery would: RESULT_OK with the photo URI as data.
        shadowOf(this).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(photo))
        // Gives the app time to take in the result before the next document is picked.
        advance(10)
    }

    @Test
    fun `SMS code - wrong phone and code are told, the right code saves the session and push token, then password setup - closing the app before it drops the session`() {
        val activity = openSendSms()
        // The push token is set before the code is confirmed, so confirmation can send it; the
        // backend user's `pushToken` is checked afterwards.
        Toothpick.openScope("BbnklApplication").getInstance(BbnklNotificationTokensRepository::class.java).setToken("push-1")
        var view = activity.screen<SendSmsCodeFragment>().requireView()
        view.type(R.id.login, "123")
        view.click(R.id.signIn)
        waitUntil { lastToast() == "Wrong phone number" }

        view.type(R.id.login, newPhone)
        view.click(R.id.signIn)
        view = activity.screen<ConfirmSmsCodeFragment>().requireView()
        // The code the backend sent to this phone.
        val code = backend.state.sms.getValue(newPhone)
        // Picks whichever of "1111" or "2222" differs from the real code, so the first try is
        // always wrong. If the code is "1111", "2222" is typed.
        view.type(R.id.sms_code, if (code == "1111") "2222" else "1111")
        waitUntil { lastToast() == "Wrong code" }
        // No tap follows: typing the right code is enough for the flow to move on to the password
        // screen.
        view.type(R.id.sms_code, code)

        activity.screen<CreatePasswordFragment>()
        // The token of the most recent backend session is the one the app stored.
        assertEquals(backend.state.sessions.last().token, settings.token)
        assertEquals("push-1", backend.state.user(newPhone).pushToken)
        // the password screen keeps the guard running; the app closed now drops the session
        val started = shadowOf(RuntimeEnvironment.getApplication())
        // `generateSequence` drains the started services until it reaches null, and one of them
        // must be `AppClosedService`.
        assertTrue(generateSequence { started.nextStartedService }.any { it.component?.className == AppClosedService::class.java.name })
        // Calls `onTaskRemoved` on a fresh service, as the system does when the task is swiped
        // away; the stored token must then be empty.
        Robolectric.buildService(AppClosedService::class.java).create().get().onTaskRemoved(null)
        assertTrue(settings.token.isNullOrEmpty())
    }

    @Test
    fun `the offer opens in a WebView and back returns`() {
        val activity = openSendSms()
        val description = activity.screen<SendSmsCodeFragment>().requireView().findViewById<TextView>(R.id.description)
        (description.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }.single().onClick(description)
        val webView = activity.screen<PrivacyFragment>().requireView().findViewById<WebView>(R.id.offerView)
        assertEquals("https://shop.example/oferta", shadowOf(webView).lastLoadedUrl)
        // Back pops the offer page and returns to the SMS screen.
        activity.onBackPressed()
        activity.screen<SendSmsCodeFragment>()
    }

    @Test
    fun `password rules - 8 characters, a lowercase letter, a digit, both fields equal - then the password is set`() {
        userWithoutPassword()
        val activity = launch(newPhone)
        val view = activity.screen<CreatePasswordFragment>().requireView()
        val ok = view.findViewById<View>(R.id.ok_button)
        // Types `password` into both fields (or `repeat` into the second) and reports whether OK
        // is enabled for that pair.
        fun enabled(password: String, repeat: String = password): Boolean {
            view.type(R.id.new_password, password)
            view.type(R.id.repeat_new_password, repeat)
            return ok.isEnabled
        }
        // Six characters is under the minimum of eight.
        assertFalse(enabled("abcde1"))
        // Has a digit but no lowercase letter.
        assertFalse(enabled("ABCDEFG1"))
        // Has lowercase letters but no digit.
        assertFalse(enabled("abcdefgh"))
        // Each password is valid on its own but they differ, which also shows the mismatch message
        // in `tvInfo`.
        assertFalse(enabled("abcdefg1", "abcdefg2"))
        assertEquals("Пароли не совпадают", view.textOf(R.id.tvInfo))
        // Eight characters, lowercase letters and a digit, and both fields equal.
        assertTrue(enabled("abcdefg1"))
        view.click(R.id.ok_button)
        activity.screen<SetupLocationOnboardingFragment>()
        assertEquals("abcdefg1", backend.state.user(newPhone).password)
    }

    @Test
    fun `the keyboard Done key keeps to the password rules`() {
        userWithoutPassword()
        val view = launch(newPhone).screen<CreatePasswordFragment>().requireView()
        view.type(R.id.new_password, "ABCDEFG1")
        view.type(R.id.repeat_new_password, "ABCDEFG1")
        // The Done action on the repeat field goes through the same rules as the button, so an
        // uppercase-only password stays unset.
        view.findViewById<EditText>(R.id.repeat_new_password).onEditorAction(EditorInfo.IME_ACTION_DONE)
        // Runs pending work so any submission would have reached the backend before the check.
        settle()
        assertNull(backend.state.user(newPhone).password)
    }

    @Test
    fun `a user without a place chooses city (search), place and group (a refused one is told), then uploads documents`() {
        // Status 1, no locations and neither document, so the app opens location onboarding after
        // launch.
        backend.state.user("9000000002").apply { status = 1; locations.clear(); passport = false; birthCert = false }
        val activity = launch("9000000002")
        activity.screen<SetupLocationOnboardingFragment>().requireView().click(R.id.btn_choose_location)
        var view = activity.screen<ChooseCityFragment>().requireView()
        waitUntil { view.rows().size == 2 }
        assertEquals(listOf("Kazan", "Moscow"), view.rows().map { it.text })
        // The search field stays hidden until the search button is pressed.
        assertFalse(view.findViewById<View>(R.id.et_search).isShown)
        view.click(R.id.ib_search)
        // "mo" still matches "Moscow" although it is lowercase, while "Kazan" drops out.
        view.type(R.id.et_search, "mo")
        assertEquals(listOf("Moscow"), view.rows().map { it.text })
        view.tapRow("Moscow")

        view = activity.screen<ChoosePlaceFragment>().requireView()
        waitUntil { view.rows().size == 3 }
        view.tapRow("Kindergarten No. 5")
        view = activity.screen<ChooseGroupFragment>().requireView()
        waitUntil { view.rows().size == 2 }
        // a registration the server refuses is told and the flow stays on the groups
        val user = backend.state.user("9000000002")
        // A record for group 100, the group `Group Sun` turns out to be by the last check, makes
        // the server refuse the registration. It is added under the state lock so the backend
        // thread never sees it half-made.
        synchronized(backend.state) { user.locations += LocationRecord(29, 100, 0, Child(28)) }
        val toasts = ShadowToast.shownToastCount()
        view.tapRow("Group Sun")
        // Waits for a toast newer than the count taken before the tap.
        waitUntil { ShadowToast.shownToastCount() > toasts }
        // Lets any navigation that the refusal might trigger happen before checking that the flow
        // stayed put.
        advance(10)
        assertTrue(activity.fragments().none { it is UploadDocumentsFragment })
        // With the conflicting record gone, the same tap succeeds.
        synchronized(backend.state) { user.locations.clear() }
        view.tapRow("Group Sun")

        activity.screen<UploadDocumentsFragment>()
        // Exactly one location is stored, on group 100.
        assertEquals(listOf(100), backend.state.user("9000000002").locations.map { it.group })
    }

    @Test
    fun `the group editor recreated keeps one group list`() {
        // Signs in directly with a backend session, bypassing the launch flow.
        settings.token = backend.session("9000000003")
        val record = backend.state.user("9000000003").locations[0]
        // The editor needs the place that owns the group of the user's first location.
        val place = backend.state.groups.first { it.id == record.group }.placeId
        val intent = EditLocationActivity.create(RuntimeEnvironment.getApplication(), place, record.child.child_id, record.record_id)
        // Recreation restores the fragment manager's state, so the editor must not add a second
        // `EditLocationFragment` on top of the restored one.
        val edit = Robolectric.buildActivity(EditLocationActivity::class.java, intent).setup().recreate().get()
        assertEquals(1, edit.supportFragmentManager.fragments.count { it is EditLocationFragment })
    }

    @Test
    fun `my city is not listed - outside registration the flow closes`() {
        backend.state.user("9000000002").apply { status = 1; locations.clear() }
        val activity = launch("9000000002")
        activity.screen<SetupLocationOnboardingFragment>().requireView().click(R.id.btn_choose_location)
        // Tapping "no city" outside registration finishes the activity, which `waitUntil` polls
        // for.
        activity.screen<ChooseCityFragment>().requireView().click(R.id.tv_no_city)
        waitUntil { activity.isFinishing }
    }

    /** A user whose documents were refused, on the documents' screen once its check has answered. */
    private fun refusedDocuments(): Pair<AppActivity, UploadDocumentsFragment> {
        // Marks the user's documents as refused, so launch opens the documents screen.
        backend.state.moderate("9000000002", false)
        // Storage permissions are granted up front so picking a photo raises no permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = launch("9000000002")
        val fragment = activity.screen<UploadDocumentsFragment>()
        // the cards show from the start: wait for the documents' check to answer before uploading
        waitUntil { fragment.requireView().findViewById<View>(R.id.progress).visibility == View.GONE }
        return activity to fragment
    }

    @Test
    fun `refused documents are uploaded again from the gallery - success dialog, then moderation`() {
        val (activity, fragment) = refusedDocuments()
        val view = fragment.requireView()
        // Finish stays disabled until both refused documents have a photo.
        assertFalse(view.findViewById<View>(R.id.btnFinish).isEnabled)
        // Photo 0 goes to the passport and photo 1 to the birth certificate.
        for ((i, add) in listOf(R.id.tvAddPassport, R.id.tvAddBirthCerificate).withIndex()) activity.pickPhoto(view, add, i)
        assertTrue(view.findViewById<View>(R.id.btnFinish).isEnabled)
        view.click(R.id.btnFinish)

        // The success dialog is a child fragment of the documents screen; wait until it has a
        // view.
        waitUntil { fragment.childFragmentManager.fragments.any { it.view != null } }
        fragment.childFragmentManager.fragments.first().requireView().click(R.id.btnFinish)
        activity.screen<ModerationFragment>()
        assertEquals(setOf("passport", "birthCert"), backend.state.uploads.map { it.kind }.toSet())
        // After the upload the backend moves the user to status 3.
        assertEquals(3, backend.state.user("9000000002").status)
        // the moderation countdown starts over
        assertEquals(3 * 60 * 60 * 1_000L, settings.registrationFinishedTs)
    }

    @Test
    fun `a documents' check that answers after a photo is added hides its card and enables finish`() {
        backend.state.moderate("9000000002", false)
        // The passport already counts as accepted, so only the birth certificate is outstanding.
        backend.state.user("9000000002").passport = true
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val controller = start("9000000002")
        controller.get().screen<UploadDocumentsFragment>()
        // the recreated screen's check waits for the server while a birth certificate is added
        val view = synchronized(backend.state) {
            val activity = controller.recreate().get()
            activity.screen<UploadDocumentsFragment>().requireView().also { activity.pickPhoto(it, R.id.tvAddBirthCerificate, 0) }
        }
        waitUntil { view.findViewById<View>(R.id.progress).visibility == View.GONE }
        // The accepted passport's card is hidden once the check answers.
        assertEquals(View.GONE, view.findViewById<View>(R.id.cvPassport).visibility)
        // The birth certificate photo alone is enough to enable finish.
        assertTrue(view.findViewById<View>(R.id.btnFinish).isEnabled)
    }

    @Test
    fun `a failed upload is told and shows no success`() {
        val (activity, fragment) = refusedDocuments()
        val view = fragment.requireView()
        for ((i, add) in listOf(R.id.tvAddPassport, R.id.tvAddBirthCerificate).withIndex()) activity.pickPhoto(view, add, i)
        // Stops the server after both photos are picked, so only the upload itself fails.
        backend.stop()
        view.click(R.id.btnFinish)
        waitUntil { lastToast() != null }
        advance(10)
        // No child fragment, so no success dialog, appears after the failure.
        assertTrue(fragment.childFragmentManager.fragments.isEmpty())
    }
}
