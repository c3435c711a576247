/*
 * Shows the FAQ list with a loading indicator and error display, and lets the user share one
 * question with its answer through the system chooser. The view model and router are each resolved
 * from the fragment's scope on first use, through the delegates. onViewCreated sets up the
 * recycler before observing, so list updates always reach an attached adapter. Both toolbar
 * navigation and onBackPressed leave through the router's exit.
 */
package ru.pelvonor.application.dranorio.ui.help.faq

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.android.synthetic.main.fragment_faq.*
import ru.dranorio.domain.model.FaqQuestion
import ru.pelvonor.application.dranorio.R
import ru.pelvonor.application.dranorio.ui.base.BaseFragment
import ru.pelvonor.application.dranorio.ui.help.faq.adapter.FaqQuestionsAdapter

class FaqFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_faq

    private val viewModel: FaqViewModel by FaqViewModelDelegate()

    private val router by FaqRouterDelegate()

    /**
     * The item callback receives the tapped FaqQuestion and passes its formatted text straight to
     * share.
     */
    private val adapter = FaqQuestionsAdapter { share(provideOneFAQToShare(it)) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecycler()
        observeViewModel()
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun onBackPressed() {
        router.exit()
    }

    private fun initRecycler() {
        rv_faq.layoutManager = LinearLayoutManager(context)
        rv_faq.adapter = adapter
        rv_faq.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )
    }

    private fun observeViewModel() {
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        viewModel.isLoading.observe(viewLifecycleOwner) {
            pb_loading.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            showError(it)
        }
        viewModel.faqQuestions.observe(viewLifecycleOwner) {
            adapter.updateList(it)
        }
    }

    private fun share(text: String) {
        val sharingIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, text)
            type = "text/plain"
        }
        // The chooser has a null title, so the system shows its default heading.
        startActivity(Intent.createChooser(sharingIntent, null))
    }


    private fun provideOneFAQToShare(faqQuestion: FaqQuestion): String {
        val question = faqQuestion.question
        // The answer is stored as HTML; fromHtml drops the markup and the template keeps only the
        // text, so question "Q" with answer "<b>A</b>" gives "Q\n\nA".
        val answer = Html.fromHtml(faqQuestion.answer)
        return "$question\n\n$answer"
    }

}
