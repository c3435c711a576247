/*
 * Shows a searchable, pull-to-refresh list of groups for the place whose id arrives in the
 * fragment's arguments, and lets the user pick one. create puts the place id into the argument
 * bundle, and it is read lazily and passed to viewModel.getGroups both in onCreate and on every
 * swipe refresh. The view model's LiveData values drive the refresh spinner, the adapter contents
 * and error display. Search filters the last loaded list locally by name prefix, ignoring case,
 * without calling the view model. Back navigation first closes an open search field and only then
 * exits through the flow router.
 */
package ru.pelvonor.application.dranorio.ui.registration.location.group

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
import ru.pelvonor.application.dranorio.utils.hideSoftKeyboard

class ChooseGroupFragment : BaseFragment() {

    companion object {

        const val ARG_PLACE_ID = "placeId"

        /**
         * Keeps the place id in the arguments bundle so it survives fragment recreation, which a
         * constructor parameter would not.
         */
        fun create(placeId: Int) =
            ChooseGroupFragment().apply {
                this.arguments = bundleOf(ARG_PLACE_ID to placeId)
            }
    }

    /**
     * Read on first access in onCreate; if the bundle has no such key, getInt yields 0.
     */
    private val placeId: Int by lazy {
        requireArguments().getInt(ARG_PLACE_ID)
    }

    override fun getLayoutId() = R.layout.fragment_registration_choose_location

    /**
     * Each delegate asks the fragment's scope once, on first read, and then returns its cached
     * instance.
     */
    private val viewModel: ChooseGroupViewModel by ChooseGroupViewModelDelegate()
    private val flowRouter: FlowRouter by FlowRouterDelegate()

    /**
     * A tap passes only the item's id to the view model; the adapter's rows come from
     * observeViewModel and the search watcher.
     */
    private val adapter = LocationsAdapter {
        viewModel.selectGroup(it.id)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading here rather than in onViewCreated avoids a reload when only the view is
        // recreated, and the later observers still receive the latest LiveData value.
        viewModel.getGroups(placeId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setOnClickListeners()
        setupSearch()
        setupRecyclerView()
        // Observers use viewLifecycleOwner, which is only available once the view exists, so this
        // call has to happen here and not in onCreate.
        observeViewModel()
        requireView().findViewById<SwipeRefreshLayout>(R.id.srl_list).setOnRefreshListener {
            viewModel.getGroups(placeId)
        }
        requireView().findViewById<TextView>(R.id.tv_title).text = getString(R.string.group_or_class)
    }

    override fun onBackPressed() {
        flowRouter.exit()
    }

    private fun observeViewModel() {
        viewModel.isLoading.observe(viewLifecycleOwner) { loading ->
            requireView().findViewById<SwipeRefreshLayout>(R.id.srl_list).apply {
                isRefreshing = loading
            }
        }
        // Each emission replaces the adapter contents with the full list, whatever text is in the
        // search field.
        viewModel.list.observe(viewLifecycleOwner) {
            adapter.updateList(it)
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            showError(it)
        }
    }

    private fun setupSearch() {
        requireView().findViewById<TextInputEditText>(R.id.et_search).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    text: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }

                // Example: with "Math" and "Music" loaded, typing "mu" leaves only "Music". Blank
                // or whitespace-only text restores the full list, and a list not loaded yet gives
                // an empty one.
                override fun afterTextChanged(s: Editable?) {
                    if (s.isNullOrBlank()) {
                        adapter.updateList(viewModel.list.value.orEmpty())
                    } else adapter.updateList(
                        viewModel.list.value?.filter {
                            it.name.startsWith(s, true)
                        }.orEmpty()
                    )
                }

            }
        )
    }

    private fun setupRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.rv_list).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rv_list).adapter = adapter
    }

    private fun setOnClickListeners() {
        requireView().findViewById<ImageButton>(R.id.ib_search).setOnClickListener{
            // Setting the text to null fires afterTextChanged with blank text, so the full list is
            // restored before the field appears.
            requireView().findViewById<TextInputEditText>(R.id.et_search).text = null
            requireView().findViewById<TextInputEditText>(R.id.et_search).visibility = View.VISIBLE
            requireView().findViewById<ImageButton>(R.id.ib_close_search).visibility = View.VISIBLE

            requireView().findViewById<TextInputEditText>(R.id.et_search).requestFocus()
        }
        requireView().findViewById<ImageButton>(R.id.ib_close_search).setOnClickListener {
            requireView().findViewById<TextInputEditText>(R.id.et_search).visibility = View.GONE
            requireView().findViewById<ImageButton>(R.id.ib_close_search).visibility = View.GONE
        }
        // Behaves like onBackPressed, except that an open search field is closed and the keyboard
        // hidden instead of leaving the screen.
        requireView().findViewById<ImageButton>(R.id.ib_back).setOnClickListener {
            if (requireView().findViewById<TextInputEditText>(R.id.et_search).visibility == View.VISIBLE) {
                requireView().findViewById<TextInputEditText>(R.id.et_search).hideSoftKeyboard(context)
                requireView().findViewById<TextInputEditText>(R.id.et_search).visibility = View.GONE
                requireView().findViewById<ImageButton>(R.id.ib_close_search).visibility = View.GONE
            } else flowRouter.exit()
        }
    }
}
