/*
 * Shows the cities from the view model's list in a RecyclerView and lets the user narrow it with a
 * search field that filters by name prefix, ignoring case. Pulling to refresh calls getCities, and
 * the isLoading LiveData turns the refresh spinner on and off. Tapping a city opens place
 * selection with that city's id. The "no city" text goes to a screen chosen by screenType. The
 * view model, router and screen type are looked up lazily from the scope of BaseFragment through
 * the delegates, so each is resolved on first read.
 */
package ru.pelvonor.application.dranorio.ui.registration.location.city

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.textfield.TextInputEditText
import ru.pelvonor.application.dranorio.R
import ru.pelvonor.application.dranorio.ui.Screens
import ru.pelvonor.application.dranorio.ui.base.BaseFragment
import ru.pelvonor.application.dranorio.ui.registration.ScreenType
import ru.pelvonor.application.dranorio.ui.registration.location.adapter.LocationsAdapter
import ru.pelvonor.application.dranorio.utils.hideSoftKeyboard

/**
 * Представляет экран выбора города
 */
class ChooseCityFragment : BaseFragment() {
    private val viewModel by ChooseCityViewModelDelegate()
    private val flowRouter by FlowRouterDelegate()
    private val screenType by ScreenTypeDelegate()
    /**
     * The adapter is built when the fragment is constructed, but its lambda reads flowRouter only
     * when an item is tapped, so the scope lookup happens at that moment.
     */
    private val adapter = LocationsAdapter { data ->
        flowRouter.navigateTo(Screens.SetupLocation.ChoosePlace(data.id))
    }

    override fun getLayoutId(): Int = R.layout.fragment_registration_choose_location

    /**
     * Every helper called here uses requireView, so they can only run once the layout has been
     * inflated, which is from this point on.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setOnClickListeners()
        setupSearch()
        setupRecyclerView()
        observeViewModel()

        // Refresh only asks for the cities again; the spinner is stopped by the isLoading
        // observer, not here.
        requireView().findViewById<SwipeRefreshLayout>(R.id.srl_list)
            .setOnRefreshListener {
                viewModel.getCities()
            }
    }

    /**
     * The system back action always starts a new root flow at the SMS screen, whereas ib_back
     * first closes an open search and only then exits.
     */
    override fun onBackPressed() {
        flowRouter.newRootFlow(Screens.Auth.SendSms())
    }

    private fun observeViewModel() {
        viewModel.isLoading.observe(viewLifecycleOwner) {
            val layout = requireView().findViewById<SwipeRefreshLayout>(R.id.srl_list)
            layout.isRefreshing = it
        }
        // Each list that arrives replaces the adapter contents with the full list, whatever text
        // the search field holds.
        viewModel.list.observe(viewLifecycleOwner) {
            adapter.updateList(it)
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) {
           showError(it)
        }
    }

    private fun setupSearch() {
        val text = requireView().findViewById<TextInputEditText>(R.id.et_search)
        text.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Null, empty or whitespace-only text restores the full list. A null list value
                // shows an empty list.
                if (s.isNullOrBlank()) {
                    adapter.updateList(viewModel.list.value ?: listOf())
                } else {
                    adapter.updateList(
                        viewModel.list.value?.filter {
                            // The match is on prefix only, ignoring case, so "mos" matches
                            // "Moscow" but not "Kosmos".
                            it.name.startsWith(s, true)
                        } ?: listOf()
                    )
                }
            }
        })
    }

    private fun setupRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.rv_list).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rv_list).adapter = adapter
    }

    private fun setOnClickListeners() {
        requireView().findViewById<ImageButton>(R.id.ib_search).setOnClickListener {
            // Clearing the text fires afterTextChanged with blank input, which puts the full list
            // back before the field is shown.
            requireView().findViewById<TextInputEditText>(R.id.et_search).setText(null)
            requireView().findViewById<TextInputEditText>(R.id.et_search).visibility = View.VISIBLE
            requireView().findViewById<ImageButton>(R.id.ib_close_search).visibility = View.VISIBLE
            requireView().findViewById<TextInputEditText>(R.id.et_search).requestFocus()
        }
        requireView().findViewById<ImageButton>(R.id.ib_close_search).setOnClickListener {
            // Closing hides the field and the button only. The typed text and its filter stay
            // until the next open clears them.
            requireView().findViewById<TextInputEditText>(R.id.et_search).visibility = View.GONE
            requireView().findViewById<ImageButton>(R.id.ib_close_search).visibility = View.GONE
        }
        requireView().findViewById<ImageButton>(R.id.ib_back).setOnClickListener {
            // While the search field is visible, back hides the keyboard and the search. Only a
            // press with the search hidden leaves the flow.
            if (requireView().findViewById<TextInputEditText>(R.id.et_search).visibility == View.VISIBLE) {
                requireView().findViewById<TextInputEditText>(R.id.et_search).hideSoftKeyboard(
                    context
                )
                requireView().findViewById<TextInputEditText>(R.id.et_search).visibility = View.GONE
                requireView().findViewById<ImageButton>(R.id.ib_close_search).visibility =
                    View.GONE
            } else {
                flowRouter.exit()
            }
        }
        requireView().findViewById<TextView>(R.id.tv_no_city).setOnClickListener {
            Log.i("DBUG_TAG","setOnClickListeners: $screenType")
            // REGISTRATION and EDIT_LOCATION both continue to the documents screen, and any other
            // screen type finishes the flow.
            when(screenType) {
                ScreenType.REGISTRATION,ScreenType.EDIT_LOCATION -> flowRouter.navigateTo(Screens.Registration.Documents)
                else -> flowRouter.finishFlow()
            }
        }
    }
}
