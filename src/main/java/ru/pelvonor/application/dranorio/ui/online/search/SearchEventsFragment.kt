/*
 * Shows one camera's events in a two-column grid, lets the user filter them by title or switch to
 * recordings from a picked date and time, and opens a tapped item full screen. onCreate asks the
 * view model for events, and onViewCreated then wires the grid, the LiveData observers and the
 * listeners. The view model's list, loading, error and time-filter values drive the views. The
 * text filter reads the current list value and hands a filtered copy straight to the adapter
 * without changing the view model.
 */
package ru.pelvonor.application.dranorio.ui.online.search

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import java.util.Calendar
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import ru.dranorio.domain.model.Camera
import ru.dranorio.domain.model.Event
import ru.dranorio.domain.model.Record
import ru.pelvonor.application.dranorio.R
import ru.pelvonor.application.dranorio.model.repositories.SettingsRepository
import ru.pelvonor.application.dranorio.ui.base.BaseFragment
import ru.pelvonor.application.dranorio.ui.online.fullscreen.FullscreenCameraActivity
import ru.pelvonor.application.dranorio.ui.online.search.adapter.SearchEventsAdapter

class SearchEventsFragment : BaseFragment() {

    /**
     * Read on first access, so the arguments must already hold the id, as create arranges; a
     * missing key gives 0, and requireArguments throws when there are no arguments at all.
     */
    private val cameraId by lazy { requireArguments().getInt(ARG_CAMERA_ID, 0) }

    // Resolved lazily from the fragment's scope on first access
    private val settingsRepository by object : ReadWriteProperty<BaseFragment, SettingsRepository> {
        private var value: Any? = null

        override fun getValue(thisRef: BaseFragment, property: KProperty<*>): SettingsRepository {
            // A null cache means the lookup hasn't happened yet; after one successful lookup every
            // read returns the same instance.
            if (value == null) {
                val instance = thisRef.scope.getInstance(SettingsRepository::class.java)
                // A scope that returns null makes check throw IllegalStateException on this first
                // read.
                check(instance != null) { "Property is null or has different class type" }
                value = instance
            }
            return value as SettingsRepository
        }

        override fun setValue(thisRef: BaseFragment, property: KProperty<*>, value: SettingsRepository) {
            this.value = value
        }
    }
    /**
     * Same caching delegate as above, so the view model is looked up in the scope once and reused
     * for the fragment's lifetime.
     */
    private val viewModel by object : ReadWriteProperty<BaseFragment, SearchEventsViewModel> {
        private var value: Any? = null

        override fun getValue(thisRef: BaseFragment, property: KProperty<*>): SearchEventsViewModel {
            if (value == null) {
                val instance = thisRef.scope.getInstance(SearchEventsViewModel::class.java)
                check(instance != null) { "Property is null or has different class type" }
                value = instance
            }
            return value as SearchEventsViewModel
        }

        override fun setValue(thisRef: BaseFragment, property: KProperty<*>, value: SearchEventsViewModel) {
            this.value = value
        }
    }
    /**
     * Built on first use with the token as read at that moment, so a later token change does not
     * reach this adapter; taps on items that are neither Record nor Event do nothing.
     */
    private val adapter by lazy {
        SearchEventsAdapter(settingsRepository.token) {
            if (it is Record || it is Event) {
                val camera = if (it is Event) {
                    // The last argument is the gap between event start and recording start times
                    // 1000, e.g. dateStart 1000 and recordStart 940 give 60000; a null title
                    // becomes an empty string.
                    Camera(
                        0,
                        it.title ?: "",
                        it.url,
                        it.preview,
                        (it.dateStart - it.recordStart) * 1000
                    )
                } else {
                    // Records carry no title here, so the localized record label is used and the
                    // fifth Camera argument is left out.
                    Camera(
                        0,
                        getString(R.string.record),
                        (it as Record).url,
                        it.preview
                    )
                }

                FullscreenCameraActivity.start(requireContext(), camera)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_search
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate does not run again when only the view is recreated, so events are not refetched
        // then; the new observers receive the list LiveData already holds.
        viewModel.getEvents(cameraId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecycler()
        observeViewModel()
        setUpListeners()
    }

    override fun onBackPressed() {
        // Closes the whole host activity rather than popping this fragment.
        activity?.finish()
    }

    private fun setUpListeners() {

        view?.findViewById<ImageButton>(R.id.ib_back)?.setOnClickListener {
            onBackPressed()
        }

        // Records are requested for the picked date and time, in seconds
        val calendar = Calendar.getInstance()
        // One Calendar is shared by every pick, so the dialogs open preset to the previous choice.
        view?.findViewById<ImageButton>(R.id.ib_calendar)?.setOnClickListener {
            DatePickerDialog(
                requireContext(),
                { _, year, month, day ->
                    calendar.set(Calendar.YEAR, year)
                    calendar.set(Calendar.MONTH, month)
                    calendar.set(Calendar.DAY_OF_MONTH, day)

                    // The time dialog appears only after a date is confirmed and uses the 24-hour
                    // format.
                    TimePickerDialog(
                        requireContext(),
                        { _, hourOfDay, minute ->
                            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                            calendar.set(Calendar.MINUTE, minute)
                            calendar.set(Calendar.MILLISECOND, 0)

                            // SECOND is never set, so it keeps the value from when the calendar
                            // was created: picking 14:30 with a creation second of 17 sends
                            // 14:30:17, truncated to whole seconds.
                            viewModel.getRecords(cameraId, calendar.timeInMillis / 1_000)
                        },
                        calendar.get(Calendar.HOUR_OF_DAY),
                        calendar.get(Calendar.MINUTE),
                        true
                    ).show()
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        }

        view?.findViewById<TextInputEditText>(R.id.et_search)
            ?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
                // An empty query keeps every item; otherwise only events whose title contains the
                // text, case-sensitively, remain and records are dropped. With no list loaded yet,
                // the adapter gets an empty list. The next list emission replaces this filtered
                // view.
                override fun afterTextChanged(query: Editable?) {
                    adapter.updateList(viewModel.list.value?.filter {
                        if (query.isNullOrEmpty()) true
                        else if (it is Event) (it.title ?: "").contains(query.toString())
                        else false
                    } ?: listOf())
                }
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
            })

        view?.findViewById<MaterialButton?>(R.id.btn_back_to_events)?.setOnClickListener {
            // Leaves the time-filtered records and reloads the camera's events.
            viewModel.getEvents(cameraId)
        }
    }

    private fun observeViewModel() {
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            showError(it)
        }
        viewModel.isLoading.observe(viewLifecycleOwner) {
            view?.findViewById<ProgressBar>(R.id.pb_loading)?.isVisible = it
        }
        viewModel.list.observe(viewLifecycleOwner) {
            // The empty label follows the full list, not the text-filtered one.
            view?.findViewById<TextView?>(R.id.tv_no_events)?.isVisible = it.isEmpty()
            adapter.updateList(it)
        }
        viewModel.isCancelTimeFilterVisible.observe(viewLifecycleOwner) {
            // The text filter is switched off while records from a picked time are shown, since it
            // only matches events.
            view?.findViewById<TextInputEditText>(R.id.et_search)?.isEnabled = !it
            view?.findViewById<MaterialButton?>(R.id.btn_back_to_events)?.isVisible = it
        }
    }

    private fun initRecycler() {
        // Two items per row.
        view?.findViewById<RecyclerView>(R.id.rv_events)?.layoutManager =
            GridLayoutManager(context, 2)
        view?.findViewById<RecyclerView>(R.id.rv_events)?.adapter = adapter
    }

    companion object {
        const val ARG_CAMERA_ID = "CAMERA_ID"

        /**
         * Stores the id under ARG_CAMERA_ID, where the lazy cameraId reads it.
         */
        fun create(cameraId: Int): SearchEventsFragment {
            return SearchEventsFragment().apply {
                arguments = bundleOf(ARG_CAMERA_ID to cameraId)
            }
        }
    }
}
