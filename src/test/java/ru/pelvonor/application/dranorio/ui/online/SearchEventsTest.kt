/*
 * A Robolectric test of the events search screen, opened from the online tab's search button. It
 * checks four things: that a text query filters the camera's events at once, that picking a date
 * and time lists that day's records, that tapping a record starts fullscreen playback of a record
 * stream, and that going back restores the event list.
 */
package ru.pelvonor.application.dranorio.ui.online

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.time.Instant
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.dranorio.domain.model.Camera
import ru.pelvonor.application.dranorio.AppTest
import ru.pelvonor.application.dranorio.R
import ru.pelvonor.application.dranorio.ui.online.fullscreen.FullscreenCameraActivity
import ru.pelvonor.application.dranorio.ui.online.search.SearchEventsActivity

class SearchEventsTest : AppTest() {

    @Test
    fun searchEventsByTextAndRecordsByDateAndPlayOne() {
        val online = openOnline("9000000003", camera = "Group Sun")
        online.requireView().click(R.id.llSearch)
        // The intent is consumed here and reused to build the activity, so the search screen gets
        // the same extras, including the camera id.
        val intent = shadowOf(online.requireActivity()).nextStartedActivity
        assertEquals(SearchEventsActivity::class.java.name, intent.component!!.className)

        val search = Robolectric.buildActivity(SearchEventsActivity::class.java, intent).setup().get()
        val root = search.window.decorView
        val list = root.findViewById<RecyclerView>(R.id.rv_events)
        // Rows are read again on every call, since the list changes with the query; `rows()`
        // forces the layout pass.
        fun titles() = list.rows().map { it.findViewById<TextView>(R.id.tv_title).text.toString() }
        waitUntil { list.adapter!!.itemCount == 2 }
        assertEquals(listOf("Breakfast", "Music lesson"), titles())

        val query = root.findViewById<TextView>(R.id.et_search)
        // The filter is applied synchronously, so the assertion follows without waiting.
        query.text = "Music"
        assertEquals(listOf("Music lesson"), titles())
        // an event of another camera is not found
        query.text = "Walk"
        assertEquals(emptyList<String>(), titles())
        // An empty query restores the full list of two events.
        query.text = ""
        assertEquals(2, titles().size)

        // records of the day and time picked
        val record = backend.state.records.first { it.id == 2 }
        // Record 2's start is converted in the system zone, the same zone the pickers use, so the
        // day and time picked match the record.
        val time = Instant.ofEpochSecond(record.start).atZone(ZoneId.systemDefault())
        root.click(R.id.ib_calendar)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // `DatePickerDialog` months count from 0, hence the `- 1`.
            updateDate(time.year, time.monthValue - 1, time.dayOfMonth)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // The time picker opens only after the date is confirmed.
        waitUntil { ShadowDialog.getLatestDialog() is TimePickerDialog }
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply {
            updateTime(time.hour, time.minute)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // The expected count is every camera-1 record on that local day, not only records at or
        // after the picked time.
        val sameDay = backend.state.records.count {
            it.camera == 1 && Instant.ofEpochSecond(it.start).atZone(ZoneId.systemDefault()).toLocalDate() == time.toLocalDate()
        }
        waitUntil { root.findViewById<TextView>(R.id.btn_back_to_events).isShown }
        assertEquals(List(sameDay) { "Запись" }, titles())
        // While records are listed, the text query is disabled.
        assertFalse(query.isEnabled)

        list.rows()[0].performClick()
        val play = shadowOf(search).nextStartedActivity
        assertEquals(FullscreenCameraActivity::class.java.name, play.component!!.className)
        assertTrue(play.getParcelableExtra<Camera>(FullscreenCameraActivity.ARG_CAMERA)!!.url!!.startsWith(backend.url + "media/record/"))

        root.click(R.id.btn_back_to_events)
        // Going back reloads the events, so the test waits for them to reappear.
        waitUntil { titles() == listOf("Breakfast", "Music lesson") }
        assertTrue(query.isEnabled)
    }
}
