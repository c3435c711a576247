/*
 * Lets the user pick a camera, a date and a start time for finding recordings, with a shared
 * OnlineVideoViewModel supplying loading state, errors and the camera list. onViewCreated connects
 * the date and time pickers to one Calendar and subscribes to the view model's LiveData. Each
 * picker or camera choice writes its field and then calls changeButtonState, which turns the apply
 * button on only once a camera is chosen. getTime merges the picked date and time into epoch
 * seconds.
 */
package ru.pelvonor.application.dranorio.ui.records

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.airbnb.paris.extensions.style
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import ru.dranorio.domain.model.Camera
import ru.pelvonor.application.dranorio.R
import ru.pelvonor.application.dranorio.ui.base.BaseFragment
import ru.pelvonor.application.dranorio.ui.online.OnlineVideoViewModel

class ChooseRecordsFragment : BaseFragment() {

    companion object {
        /**
         * 24-hour hours and minutes, so 9:05 in the evening shows as "21:05".
         */
        private const val DATE_TIME_FORMAT = "HH:mm"
        /**
         * Two-digit day, month and year separated by slashes.
         */
        private const val DATE_DAY_FORMAT = "dd/MM/yy"
    }

    override fun getLayoutId(): Int { return R.layout.fragment_choose_records }

    // view model is taken lazily from the fragment's scope and cached
    private val viewModel: OnlineVideoViewModel by object : ReadWriteProperty<BaseFragment, OnlineVideoViewModel> {
        // Holds the resolved view model after the first read; null means it has not been fetched
        // yet.
        private var value: Any? = null

        override fun setValue(thisRef: BaseFragment, property: KProperty<*>, value: OnlineVideoViewModel) {
            this.value = value
        }

        // Fetches the view model from the fragment's scope on first access and reuses it
        // afterwards; check throws IllegalStateException if the scope returns null, so the first
        // read must come when the scope can supply it.
        override fun getValue(thisRef: BaseFragment, property: KProperty<*>): OnlineVideoViewModel {
            if (value == null) {
                val instance = thisRef.scope.getInstance(OnlineVideoViewModel::class.java)
                check(instance != null) { "Property is null or has different class type" }
                value = instance
            }
            return value as OnlineVideoViewModel
        }
    }

    /**
     * Null until the matching picker is confirmed; after that both fields refer to the same
     * Calendar created in onViewCreated, so a later date or time pick changes what the other field
     * sees.
     */
    private var recordDateTimeStamp: Calendar? = null
    private var recordTimeTimeStamp: Calendar? = null

    private var cameraId: Int? = null // id камеры для посика записей

    private var cameras = listOf<Camera>() // список всех камер

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Shared by both pickers so the chosen date and time build up in one object and each
        // dialog opens on the last chosen value.
        val c = Calendar.getInstance() // для таймштомпа времени начала записи и даты

        initDatePicker(c)
        initTimePicker(c)
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
        observeViewModel()

        requireView().findViewById<Button>(R.id.apply_button).setOnClickListener {
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Returns seconds since the epoch, or null if neither date nor time was picked. With a date,
     * hour, minute and second come from the time calendar when present, otherwise the date
     * calendar keeps its own. With only a time, that calendar's millis are divided by 1000, e.g.
     * 1234567 ms gives 1234.
     */
    private fun getTime(): Long? {
        val recTime = recordDateTimeStamp?.let {
            it?.set(Calendar.HOUR_OF_DAY, recordTimeTimeStamp?.get(Calendar.HOUR_OF_DAY) ?: it.get(Calendar.HOUR_OF_DAY)) // выбрали время и изменили в календаре
            it?.set(Calendar.MINUTE, recordTimeTimeStamp?.get(Calendar.MINUTE) ?: it.get(Calendar.MINUTE)) // выбрали минуты и изменили в календаре
            it?.set(Calendar.SECOND, recordTimeTimeStamp?.get(Calendar.SECOND) ?: it.get(Calendar.SECOND)) // выбрали секунды и изменили в календаре
            return@let it.timeInMillis / 1000
        }
        return recTime ?: recordTimeTimeStamp?.timeInMillis?.div(1000)
    }

    private fun initDatePicker(c: Calendar) {
        // DatePicker настройка
        val onDateSetListener =
            DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth -> // год, месяц, день
                c.set(Calendar.YEAR,   year)
                // DatePicker months are zero-based like Calendar.MONTH, so the value is stored
                // unchanged.
                c.set(Calendar.MONTH, monthOfYear)
                c.set(Calendar.DATE, dayOfMonth)

                // Assigned after the fields are updated, so getTime reads the new date.
                recordDateTimeStamp = c
                // Formatting uses the Russian locale whatever the device settings are.
                val sdf = SimpleDateFormat(DATE_DAY_FORMAT, Locale("ru", "RU"))
                requireView().findViewById<EditText>(R.id.record_date).setText(sdf.format(c.time))
                // Refreshes the button, though only the camera choice decides whether it is
                // enabled.
                changeButtonState()
            }

        requireView().findViewById<EditText>(R.id.record_date).setOnClickListener {
            // The dialog opens on the calendar's current values, which are today's until a date is
            // picked.
            DatePickerDialog(requireContext(), onDateSetListener, c.get(Calendar.YEAR),
                c.get(Calendar.MONTH), c.get(Calendar.DATE)).show()
        }
    }

    private fun initTimePicker(c: Calendar) {
        // TimePicker настройка
        val onTimeSetListener =
            TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute -> // часы, минуты
                c.set(Calendar.HOUR_OF_DAY, hourOfDay)
                // Seconds keep the value they had when the Calendar was created, and getTime
                // carries them along.
                c.set(Calendar.MINUTE, minute)

                recordTimeTimeStamp = c
                val sdf = SimpleDateFormat(DATE_TIME_FORMAT, Locale("ru", "RU"))
                requireView().findViewById<EditText>(R.id.record_time).setText(sdf.format(c.time))
                changeButtonState()
            }

        requireView().findViewById<EditText>(R.id.record_time).setOnClickListener() {
            // The final true requests a 24-hour clock, matching DATE_TIME_FORMAT.
            TimePickerDialog(requireContext(), onTimeSetListener,
                c.get(Calendar.HOUR_OF_DAY),
                c.get(Calendar.MINUTE), true).show()
        }
    }

    private fun observeViewModel() {
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            showError(it)
        }

        viewModel.isLoading.observe(viewLifecycleOwner) {
            // True shows the progress view; false removes it from layout with GONE.
            requireView().findViewById<View>(R.id.progress).visibility = if(it) View.VISIBLE else View.GONE
        }

        viewModel.cameras.observe(viewLifecycleOwner) {
            // A null or empty list shows the not-found hint and message and replaces any earlier
            // chooser listener with one that does nothing; cameras keeps its previous contents.
            if (it.isNullOrEmpty()) {
                requireView().findViewById<EditText>(R.id.etCamera).setHint(getString(R.string.records_not_found))
                requireView().findViewById<TextView>(R.id.empty_records_text_view).visibility = View.VISIBLE
                requireView().findViewById<EditText>(R.id.etCamera).setOnClickListener {
                }
            } else {
                requireView().findViewById<EditText>(R.id.etCamera).setHint(getString(R.string.hint_camera))
                // Stored so the dialog built on each click indexes into the latest list.
                cameras = it
                requireView().findViewById<TextView>(R.id.empty_records_text_view).visibility = View.GONE
                requireView().findViewById<EditText>(R.id.etCamera).setOnClickListener {
                    val builderSingle: AlertDialog.Builder = AlertDialog.Builder(requireContext())
                    builderSingle.setTitle(getString(R.string.choose_camera))
                    val cameraNames =
                        cameras.map { it ->
                            it?.name
                        }.toTypedArray<CharSequence?>()
                    // which is the tapped row's index and lines up with cameras because names were
                    // mapped in list order.
                    builderSingle.setItems(cameraNames) { dialog, which ->
                        cameraId = cameras[which].id // запоминаем полученную камеру
                        requireView().findViewById<EditText>(R.id.etCamera).setText(cameras[which]?.name)
                        changeButtonState()
                    }
                    builderSingle.create().show()
                }
            }
        }
    }

    private fun changeButtonState() {
        // Only the camera selection gates the button; date and time are not required.
        val isEnabled = cameraId != null

        val resId = if (isEnabled == true) R.style.ButtonActiveStyle else R.style.ButtonPassiveStyle

        // Paris swaps the button's look between active and passive styles to match the enabled
        // state set below.
        requireView().findViewById<Button>(R.id.apply_button).style(resId)

        val button = requireView().findViewById<Button>(R.id.apply_button)
        button.isEnabled = isEnabled
    }
}
