/*
 * Shows a teacher's income history as a list of months plus a tariff block. The view model and
 * router come from property delegates that fetch them from the fragment's scope on first read and
 * cache them. On view creation the recycler gets its adapter and divider. The fragment then
 * observes the view model's LiveData, so the loading indicator, errors, the month list and the
 * tariff sums update as values arrive. The toolbar's navigation button and the back press both
 * leave through the router.
 */
package ru.pelvonor.application.dranorio.ui.teacher.history

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.android.synthetic.main.fragment_income_history_new.*
import ru.dranorio.domain.model.IncomeHistory
import ru.pelvonor.application.dranorio.R
import ru.pelvonor.application.dranorio.ui.base.BaseFragment
import ru.pelvonor.application.dranorio.ui.teacher.history.adapter.IncomeMonthsAdapter
import ru.terrakok.cicerone.Router

class IncomeHistoryFragment : BaseFragment() {

    override fun getLayoutId() = R.layout.fragment_income_history_new

    /**
     * Each delegate throws IllegalStateException on first read if the scope returns null.
     */
    private val viewModel: IncomeHistoryViewModel by IncomeHistoryViewModelDelegate()
    private val router: Router by IncomeHistoryRouterDelegate()

    /**
     * The lazy adapter lives as long as the fragment, not its view, so a recreated view reattaches
     * the same adapter in initRecycler.
     */
    private val adapter by lazy { IncomeMonthsAdapter() }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initRecycler()
        observeViewModel()

        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, so
        // the next onViewCreated does not stack duplicates.
        viewModel.errorMessage.observe(viewLifecycleOwner) { showError(it) }
        viewModel.isLoading.observe(viewLifecycleOwner) { pb_loading.isVisible = it }
        viewModel.history.observe(viewLifecycleOwner) { renderHistory(it) }
        viewModel.income.observe(viewLifecycleOwner) { income ->
            ll_tariff.isVisible = true
            tv_potential_sum.text = "${income.maxSum}₽ в месяц"
            tv_tariff.text = "${income.tariffParent}₽ в месяц"
        }
    }

    private fun renderHistory(list: List<IncomeHistory>) {
        adapter.updateList(list)
    }


    private fun initRecycler() {
        rv_history.layoutManager =
            LinearLayoutManager(context)
        rv_history.adapter = adapter
        rv_history.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
    }

    override fun onBackPressed() {
        router.exit()
    }
}
