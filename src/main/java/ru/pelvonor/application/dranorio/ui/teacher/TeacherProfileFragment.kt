/*
 * Shows a teacher's profile. Its buttons call logout on the view model or navigate through the
 * router to tip and income-history screens. It observes loading, error, phone and income LiveData
 * and draws two income bars scaled to the screen width. The view model and router are resolved
 * from the fragment's scope by the delegates on first use, which here happens after the view
 * exists.
 */
package ru.pelvonor.application.dranorio.ui.teacher

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.google.android.material.button.MaterialButton
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale
import ru.dranorio.domain.model.IncomeData
import ru.pelvonor.application.dranorio.R
import ru.pelvonor.application.dranorio.ui.Screens
import ru.pelvonor.application.dranorio.ui.base.BaseFragment
import ru.pelvonor.application.dranorio.utils.dip
import ru.terrakok.cicerone.Router

class TeacherProfileFragment: BaseFragment() {

    private val viewModel: TeacherProfileViewModel by ViewModelScopeDelegate()
    private val router: Router by RouterScopeDelegate()

    override fun getLayoutId(): Int = R.layout.fragment_profile_teacher

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners and observers are attached here because every later lookup uses view!!, which
        // is only non-null between onCreateView and onDestroyView.
        setOnClickListeners()

        observeViewModel()
    }

    private fun setOnClickListeners() {
        view!!.findViewById<MaterialButton>(R.id.btn_logout).setOnClickListener {
            viewModel.logout()
        }

        view!!.findViewById<TextView>(R.id.tv_how_to_gain_maximum).setOnClickListener {
            router.navigateTo(Screens.Tips.GetMaximum)
        }
        view!!.findViewById<TextView>(R.id.tv_how_to_get_money).setOnClickListener {
            router.navigateTo(Screens.Tips.GetMoney)
        }
        view!!.findViewById<TextView>(R.id.tv_about_income).setOnClickListener {
            router.navigateTo(Screens.IncomeHistory)
        }
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner drops these callbacks when the view is destroyed, so
        // their view!! calls never run without a view.
        viewModel.isLoading.observe(viewLifecycleOwner) {
            view!!.findViewById<ProgressBar>(R.id.pb_loading).isVisible = it
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) {
            showError(it)
        }

        viewModel.user.observe(viewLifecycleOwner) {
            view!!.findViewById<TextView>(R.id.tv_phone).text = it.phone
        }

        viewModel.income.observe(viewLifecycleOwner) {
            renderIncome(it)
        }
    }

    /**
     * Builds user-facing text by string concatenation, so the lint warning about non-localized
     * setText is suppressed.
     */
    @SuppressLint("SetTextI18n")
    private fun renderIncome(data: IncomeData) {
        // data.date must be in yyyy-MM-dd form, or parse throws; for example, 2021-03-05 is shown
        // as 05 followed by the Russian month name.
        val date = LocalDate.parse(data.date, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        val formatter = DateTimeFormatter.ofPattern("dd MMMM", Locale("ru"))
        view!!.findViewById<TextView>(R.id.tv_date).text = "Доход на ${formatter.format(date)}"

        val displayMetrics = requireContext().resources.displayMetrics
        // Screen width in pixels minus the dip(40) offset; this full width stands for maxSum.
        val lineMaxWidth = displayMetrics.widthPixels - 40.dip(resources)

        val potentialView = view!!.findViewById<View>(R.id.v_potential_line)
        potentialView.updateLayoutParams<ViewGroup.LayoutParams> {
            // The potential bar covers the part of maxSum not yet earned. For example, with maxSum
            // 1000, sum 400 and lineMaxWidth 1000 px, the width is 600 * 1000 / 1000 = 600 px.
            width = ((data.maxSum - data.sum) * lineMaxWidth / data.maxSum).toInt()
        }

        val subscribersView = view!!.findViewById<View>(R.id.v_subscribers_line)
        subscribersView.updateLayoutParams<ViewGroup.LayoutParams> {
            // The subscribers bar is scaled the same way. For example, with subscribersSum 250,
            // maxSum 1000 and lineMaxWidth 1000 px, the width is 250 px.
            width = (lineMaxWidth * data.subscribersSum / data.maxSum).toInt()
        }

        // The parents and subscribers sums are written twice, in the reward rows and again in the
        // totals rows below.
        view!!.findViewById<TextView>(R.id.tv_parents_reward).text = "${data.parentsSum}₽"
        view!!.findViewById<TextView>(R.id.tv_subscribers_reward).text = "${data.subscribersSum}₽"
        view!!.findViewById<TextView>(R.id.tv_potential_reward).text = "${data.maxSum}₽"

        view!!.findViewById<TextView>(R.id.tv_total_reward).text = "${data.sum}₽"

        view!!.findViewById<TextView>(R.id.tv_parents_total).text = "${data.parentsSum}₽"
        view!!.findViewById<TextView>(R.id.tv_subscribers_total).text = "${data.subscribersSum}₽"
        view!!.findViewById<TextView>(R.id.tv_total).text = "${data.sum}₽"
    }
}
