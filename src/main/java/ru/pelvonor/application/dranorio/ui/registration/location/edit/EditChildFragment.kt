/*
 * Shows a screen for editing one child's name and birth date. onViewCreated registers LiveData
 * observers, wires the click and text listeners, then asks the view model to load the child by
 * childId. Loaded data fills the fields. Typing or picking a date sets a shared changed flag, and
 * Save sends an update only while that flag is set. When the view model reports the changes saved,
 * the host activity is flagged and notified.
 */
package ru.pelvonor.application.dranorio.ui.registration.location.edit

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.os.bundleOf
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import ru.dranorio.domain.model.Children
import ru.pelvonor.application.dranorio.R
import ru.pelvonor.application.dranorio.ui.base.BaseFragment

class EditChildFragment : BaseFragment() {

    /**
     * Set by the name watcher or the date picker and never cleared, so it gates every Save after
     * the first edit.
     */
    private var changed: Boolean = false
    /**
     * Holds the date shown in the picker. It starts at the current time, is not seeded from the
     * loaded birth date, and keeps the last picked date between dialogs.
     */
    private var calendar: Calendar = Calendar.getInstance()
    private val viewModel: EditChildViewModel by EditChildScopeDelegate()
    override fun getLayoutId(): Int =
        R.layout.fragment_edit_child

    private val placeId: Int by lazy {
        requireArguments().getInt(LOC_ID)
    }
    /**
     * Reads the argument set by create; a Bundle without this key yields 0.
     */
    private val childId: Long by lazy {
        requireArguments().getLong(CHILD_ID)
    }

    /**
     * Only the change event matters: any edit to the name field marks the form as changed.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            if (!changed) {
                changed = true
            }
        }

        override fun afterTextChanged(p0: Editable?) {}

    }
    /**
     * Calendar.MONTH and the picker's month are both zero-based, so picking 5 March 2015 passes
     * monthOfYear 2, which is formatted as "2015-03-05".
     */
    var dateSetListener =
        DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            changed = true
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DATE, dayOfMonth);
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            requireView().findViewById<TextView>(R.id.birthEt)
                .text = sdf.format(Date(calendar.timeInMillis))
        }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed, even if
     * the fragment lives on.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setOnClickListeners()
        viewModel.getChildren(childId)
    }

    private fun setOnClickListeners() {
        // Closes the whole host activity rather than popping this fragment.
        requireView().findViewById<ImageButton>(R.id.ib_back).setOnClickListener {
            requireActivity().finish()
        }
        requireView().findViewById<TextView>(R.id.birthEt).setOnClickListener {
            calendar.apply {
                DatePickerDialog(
                    requireContext(),
                    dateSetListener,
                    get(Calendar.YEAR),
                    get(Calendar.MONTH),
                    get(Calendar.DATE)
                ).show()
            }
        }
        requireView().findViewById<com.google.android.material.button.MaterialButton>(R.id.btnSave)
            .setOnClickListener {
                // With no edits, the click does nothing and no request is sent.
                if (changed) {
                    viewModel.updateChildrenData(
                        childId,
                        requireView().findViewById<AppCompatEditText>(R.id.nameEt).text.toString(),
                        requireView().findViewById<TextView>(R.id.birthEt).text.toString()
                    )
                }
            }
        requireView().findViewById<AppCompatEditText>(R.id.nameEt).apply {
            addTextChangedListener(textWatcher)
        }
    }

    private fun observeViewModel() {
        viewModel.isLoading.observe(viewLifecycleOwner) {
            // The loading state only drives the refresh spinner; swiping to refresh is not wired
            // here.
            val layout = requireView().findViewById<SwipeRefreshLayout>(R.id.srl_list)
            layout.isRefreshing = it
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            showError(it)
        }
        viewModel.children.observe(viewLifecycleOwner) {
            // A null value leaves the fields as they are.
            it?.let { children ->
                fillData(children)
            }
        }
        // Assumes the host is an EditLocationActivity, and the cast throws if it is not. The
        // activity is flagged as changed before onResult runs.
        viewModel.changesSaved.observe(viewLifecycleOwner) {
            if (it) {
                (requireActivity() as EditLocationActivity).also { editLocationActivity ->
                    editLocationActivity.isDataChanged = true
                }
                (requireActivity() as EditLocationActivity).onResult()
            }
        }
    }

    private fun fillData(children: Children) {
        // Birth text is shown exactly as the model provides it.
        requireView().findViewById<AppCompatEditText>(R.id.nameEt).setText(children.fullname)
        requireView().findViewById<TextView>(R.id.birthEt).setText(children.birth)
    }

    companion object {
        private const val LOC_ID: String = "LOCATION_ID"
        private const val CHILD_ID: String = "CHILD_ID"
        /**
         * The only way to supply the ids, since the argument keys are private to this class.
         */
        fun create(locationId: Int, childId: Long): EditChildFragment {
            val fragment = EditChildFragment()
            val args = bundleOf(
                LOC_ID to locationId,
                CHILD_ID to childId
            )
            fragment.arguments = args
            return fragment
        }
    }
}
