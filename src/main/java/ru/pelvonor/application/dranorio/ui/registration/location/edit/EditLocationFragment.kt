/*
 * Shows a location's groups, lets the user filter them by name prefix, and moves a record to the
 * chosen group. `onViewCreated` wires up search, the list, the observers and the buttons, and only
 * then requests the groups for `placeId`. Results arrive through the view model's LiveData.
 * Choosing a different group calls `changeGroup`. When `changeLocation` emits true, the host is
 * flagged as changed and the flow continues: it opens `EditChildFragment` if a child id is set,
 * and otherwise finishes with a result.
 */
package ru.pelvonor.application.dranorio.ui.registration.location.edit

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.textfield.TextInputEditText

import ru.dranorio.domain.model.Data
import ru.pelvonor.application.dranorio.R
import ru.pelvonor.application.dranorio.model.system.FlowRouter
import ru.pelvonor.application.dranorio.ui.base.BaseFragment
import ru.pelvonor.application.dranorio.ui.registration.location.adapter.LocationsAdapter

class EditLocationFragment : BaseFragment() {

    companion object {

        private const val LOCATION_ID = "LOCATION_ID"
        private const val CHILD_ID = "CHILD_ID"
        private const val RECORD_ID = "RECORD_ID"

        /**
         * The ids travel in the arguments bundle, which survives fragment recreation; the lazy
         * properties below read them back through `requireArguments`.
         */
        fun create(locationId: Int, childId: Long, recordId: Long) =
            EditLocationFragment().apply {
                arguments = bundleOf(
                    LOCATION_ID to locationId,
                    CHILD_ID to childId,
                    RECORD_ID to recordId
                )
            }
    }

    /**
     * Each delegate looks its object up in the fragment's scope on first access and caches it for
     * the fragment's lifetime.
     */
    private val viewModel: EditLocationViewModel by EditLocationViewModelDelegate()
    private val flowRouter: FlowRouter by EditLocationFlowRouterDelegate()

    /**
     * A missing key reads as 0. A `childId` of 0 makes `goToEditChildFragment` close the activity
     * instead of adding a fragment.
     */
    private val placeId: Int by lazy {
        requireArguments().getInt(LOCATION_ID)
    }

    private val childId: Long by lazy {
        requireArguments().getLong(CHILD_ID)
    }

    private val recordID: Long by lazy {
        requireArguments().getLong(RECORD_ID)
    }

    override fun getLayoutId(): Int = R.layout.fragment_registration_choose_location

    /**
     * Picking the current group sends no change request and moves on at once. Picking another
     * waits for changeLocation, which marks the host changed, before moving on.
     */
    private val adapter = LocationsAdapter { it: Data ->
        if (it.id != placeId) {
            viewModel.changeGroup(recordID, it.id)
        } else {
            goToEditChildFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout's default title is replaced with the group title string.
        requireView().findViewById<TextView>(R.id.tv_title).text = getString(R.string.group_title)

        setupSearch()
        setupRecyclerView()
        observeViewModel()
        setOnClickListeners()

        // The request is sent after the observers are attached, so the first loading state and
        // list reach the views.
        viewModel.getGroups(placeId)
    }

    private fun setupSearch() =
        requireView().findViewById<TextInputEditText>(R.id.et_search).addTextChangedListener(
            object : TextWatcher {

                // Filters from `viewModel.list` rather than from the adapter's current contents,
                // so deleting characters widens the result again. For example, "ab" keeps "Abc"
                // but drops "Cab", because the match is a case-insensitive prefix. Blank text
                // restores the full list.
                override fun afterTextChanged(inputText: Editable?) {
                    if (inputText.isNullOrBlank())
                        adapter.updateList(viewModel.list.value ?: emptyList())
                    else {
                        adapter.updateList(
                            viewModel.list.value?.filter {
                                it.name.startsWith(inputText, ignoreCase = true)
                            } ?: emptyList()
                        )
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            }
        )


    private fun setupRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.rv_list).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rv_list).adapter = adapter
    }

    private fun observeViewModel() {
        viewModel.isLoading.observe(viewLifecycleOwner) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.srl_list).isRefreshing = it
        }
        // A fresh list replaces whatever the search field had filtered; the filter is only applied
        // again when the text next changes.
        viewModel.list.observe(viewLifecycleOwner) {
            adapter.updateList(it)
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            showError(it)
        }

        viewModel.changeLocation.observe(viewLifecycleOwner) {
            // Only true marks the host changed and navigates; false leaves the screen as it is.
            if (it) {
                (requireActivity() as EditLocationActivity).isDataChanged = true
                goToEditChildFragment()
            }

        }
    }

    /**
     * With `childId` 5, `EditChildFragment` is added on top in the same container, and this
     * fragment stays underneath because it is added, not replaced. With `childId` 0, `onResult`
     * reports `isDataChanged` and finishes the activity.
     */
    private fun goToEditChildFragment() {
        if (childId > 0) {
            requireActivity().supportFragmentManager.beginTransaction()
                .add(R.id.fContainer1, EditChildFragment.create(placeId, childId)).commit()
        } else {
            (requireActivity() as EditLocationActivity).onResult()
        }

    }

    private fun setOnClickListeners() {
        // Clearing the text first triggers the `TextWatcher`, which restores the full list. The
        // field and close button are then shown and the field is focused.
        requireView().findViewById<ImageButton>(R.id.ib_search).setOnClickListener {
            requireView().findViewById<TextInputEditText>(R.id.et_search).setText(null)
            requireView().findViewById<TextInputEditText>(R.id.et_search).visibility = View.VISIBLE
            requireView().findViewById<ImageButton>(R.id.ib_close_search).visibility = View.VISIBLE
            requireView().findViewById<TextInputEditText>(R.id.et_search).requestFocus()
        }

        // Closing search only hides the views; the typed text and the filtered list stay as they
        // are.
        requireView().findViewById<ImageButton>(R.id.ib_close_search).setOnClickListener {
            requireView().findViewById<TextInputEditText>(R.id.et_search).visibility = View.GONE
            requireView().findViewById<ImageButton>(R.id.ib_close_search).visibility = View.GONE
        }

        // Back finishes the activity without going through `onResult`, so no result is set here
        // even if `isDataChanged` is true.
        requireView().findViewById<ImageButton>(R.id.ib_back).setOnClickListener {
            requireActivity().finish()
        }

    }

}
