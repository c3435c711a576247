/*
 * Shows the places of one city in a pull-to-refresh list, lets the user narrow it by a name prefix
 * and opens the group choice for the tapped place. The city id arrives in the arguments bundle
 * built by create. onCreate asks the view model for places once, and swiping the list asks again.
 * Results reach the screen only through the isLoading, list and errorMessage observers, which are
 * tied to the view lifecycle. Search filtering only changes what the adapter shows and never
 * writes the view model's list, and the back arrow closes an open search before it leaves the
 * flow.
 */
package ru.pelvonor.application.dranorio.ui.registration.location.place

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
import ru.pelvonor.application.dranorio.R
import ru.pelvonor.application.dranorio.model.system.FlowRouter
import ru.pelvonor.application.dranorio.ui.Screens
import ru.pelvonor.application.dranorio.ui.base.BaseFragment
import ru.pelvonor.application.dranorio.ui.registration.location.adapter.LocationsAdapter
import ru.pelvonor.application.dranorio.utils.hideSoftKeyboard

class ChoosePlaceFragment : BaseFragment() {
    override fun getLayoutId(): Int = R.layout.fragment_registration_choose_location

    /**
     * Read lazily on first access, which is the getPlaces call in onCreate. requireArguments
     * throws if the fragment has no arguments, so instances should come from create. A bundle
     * without the key gives 0 from getInt.
     */
    private val cityId: Int by lazy { requireArguments().getInt(ARG_CITY_ID) }

    private val viewModel: ChoosePlaceViewModel by ViewModelScopeDelegate()
    private val flowRouter: FlowRouter by FlowRouterScopeDelegate()

    /**
     * Built with the fragment, before any view exists. The lambda reads flowRouter only when a row
     * is tapped, so the router is resolved then, and the tapped place's id is passed to the group
     * step.
     */
    private val adapter = LocationsAdapter {
        flowRouter.navigateTo(Screens.SetupLocation.ChooseGroup(it.id))
    }

    companion object {
        const val ARG_CITY_ID = "CITY_ID"

        /**
         * Stores the city id under ARG_CITY_ID so cityId can read it back.
         */
        fun create(cityId: Int) = ChoosePlaceFragment().apply {
            arguments = bundleOf(ARG_CITY_ID to cityId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Done in onCreate rather than onViewCreated, so a recreated view does not fetch again.
        // Observers registered later still receive the latest value the view model holds.
        viewModel.getPlaces(cityId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setOnClickListeners()

        setupSearch()

        setupRecyclerView()

        observeViewModel()

        // Refresh repeats the same request. The spinner is turned off only by the isLoading
        // observer.
        requireView().findViewById<SwipeRefreshLayout>(R.id.srl_list).setOnRefreshListener {
            viewModel.getPlaces(cityId)
        }

        requireView().findViewById<TextView>(R.id.tv_title).text =
                getString(R.string.kindergarten_title)
    }

    override fun onBackPressed() {
        flowRouter.exit()
    }

    private fun observeViewModel() {
        viewModel.isLoading.observe(viewLifecycleOwner) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.srl_list).isRefreshing = it
        }
        // Each new list replaces the adapter content in full, even while a search query is typed.
        viewModel.list.observe(viewLifecycleOwner) { adapter.updateList(it) }
        viewModel.errorMessage.observe(viewLifecycleOwner) { showError(it) }
    }

    private fun setupSearch() {
        requireView().findViewById<TextInputEditText>(R.id.et_search)
                .addTextChangedListener(object : TextWatcher {
                    // Runs after every edit, including the setText(null) from the search button.
                    // Blank or null text shows the whole list. Otherwise a name must start with
                    // the query, ignoring case, so "sa" keeps "Samara" and "SADIK" but drops
                    // "Usa". Before the first load list.value is null, so an empty list is shown.
                    override fun afterTextChanged(queryText: Editable?) {
                        if (queryText.isNullOrBlank())
                            adapter.updateList(viewModel.list.value ?: emptyList())
                        else
                            adapter.updateList(
                                    viewModel.list.value?.filter { place ->
                                        place.name.startsWith(queryText, true)
                                    } ?: emptyList()
                            )
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }
                })
    }

    private fun setupRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.rv_list).layoutManager =
                LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rv_list).adapter = adapter
    }

    private fun setOnClickListeners() {
        // Clearing the text first fires afterTextChanged with an empty query, which brings the
        // full list back before the field reappears.
        requireView().findViewById<ImageButton>(R.id.ib_search).setOnClickListener {
            requireView().findViewById<TextInputEditText>(R.id.et_search).setText(null)
            requireView().findViewById<TextInputEditText>(R.id.et_search).visibility = View.VISIBLE
            requireView().findViewById<ImageButton>(R.id.ib_close_search).visibility = View.VISIBLE
            requireView().findViewById<TextInputEditText>(R.id.et_search).requestFocus()
        }
        // Hides the field without clearing its text, so a filter already applied stays on the
        // list.
        requireView().findViewById<ImageButton>(R.id.ib_close_search).setOnClickListener {
            requireView().findViewById<TextInputEditText>(R.id.et_search).visibility = View.GONE
            requireView().findViewById<ImageButton>(R.id.ib_close_search).visibility = View.GONE
        }
        requireView().findViewById<ImageButton>(R.id.ib_back).setOnClickListener {
            // While search is open, the back arrow only calls hideSoftKeyboard and hides the
            // search controls. The flow is exited only when the field is already hidden.
            if (requireView().findViewById<TextInputEditText>(R.id.et_search).visibility == View.VISIBLE) {
                requireView().findViewById<TextInputEditText>(R.id.et_search).hideSoftKeyboard(
                        context)
                requireView().findViewById<TextInputEditText>(R.id.et_search).visibility = View.GONE
                requireView().findViewById<ImageButton>(R.id.ib_close_search).visibility =
                        View.GONE
            } else {
                flowRouter.exit()
            }
        }
    }
}
