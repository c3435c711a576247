/*
 * Shows a screen with a FAQ list, a promo-code field, a referral card and a countdown timer. Its
 * three view models come from the fragment's scope through caching delegates. onViewCreated sets
 * up the list, then the LiveData observers, then the click listeners. The observers are bound to
 * viewLifecycleOwner, so they stop when the view is destroyed. The timer is switched on in
 * onResume and off in onPause through initTimer.
 */
package ru.pelvonor.application.dranorio.ui.registration.moderation

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import io.jaldafen.android.Carrot
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.android.synthetic.main.fragment_moderation.*
import ru.dranorio.domain.model.FaqQuestion
import ru.pelvonor.application.dranorio.R
import ru.pelvonor.application.dranorio.ui.base.BaseFragment
import ru.pelvonor.application.dranorio.ui.help.faq.FaqViewModel
import ru.pelvonor.application.dranorio.ui.help.faq.adapter.FaqQuestionsAdapter
import ru.pelvonor.application.dranorio.ui.profile.ProfileViewModel
import ru.pelvonor.application.dranorio.ui.registration.trial.success.SuccessDialog
import ru.pelvonor.application.dranorio.utils.copyText
import ru.pelvonor.application.dranorio.utils.sharePlainText
import ru.terrakok.cicerone.Router

class ModerationFragment : BaseFragment() {

  override fun getLayoutId(): Int = R.layout.fragment_moderation

  private val faqViewModel: FaqViewModel by FaqViewModelScopeProperty()
  private val profileViewModel: ProfileViewModel by ProfileViewModelScopeProperty()
  private val moderationViewModel: ModerationViewModel by ModerationViewModelScopeProperty()

  private val router: Router by RouterScopeProperty()

  /**
   * The adapter is created on first access, in initRecycler. Its callback receives a FaqQuestion
   * and shares the text of that one question.
   */
  private val faqQuestionsAdapter: FaqQuestionsAdapter by lazy {
    FaqQuestionsAdapter {
      share(
        provideOneFAQToShare(it)
      )
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initRecycler()
    observeViewModels()
    setOnClickListeners()
  }

  private fun setOnClickListeners() {
    et_promocode.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
      override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

      override fun afterTextChanged(text: Editable?) {
        // Blank or whitespace-only text disables the button. The state changes only after an edit,
        // so before any typing the layout decides it.
        btn_use_promocode.isEnabled = !(text.isNullOrBlank())
      }
    })

    btn_use_promocode.setOnClickListener {
      // The field text is sent as typed, without trimming.
      profileViewModel.sendPromocode(et_promocode.text.toString())
    }

    btn_contact.setOnClickListener {
      Carrot.openChat(context)
    }

    btn_logout.setOnClickListener {
      profileViewModel.logout()
    }

    // The support button opens the same chat as the contact button.
    fab_support.setOnClickListener {
      Carrot.openChat(context)
    }
  }

  private fun observeViewModels() {
    faqViewModel.faqQuestions.observe(viewLifecycleOwner, {
      faqQuestionsAdapter.updateList(it)
    })

    iv_share.setOnClickListener {
      share(provideFullFAQToShare())
    }

    // Each referral update shows the card and rebinds the copy and share buttons, so they act on
    // the latest data.
    profileViewModel.referralData.observe(viewLifecycleOwner, { data ->
      cv_referral.visibility = View.VISIBLE
      tv_code.text = data.code
      btn_copy.setOnClickListener {
        activity?.let {
          // A null code is copied as an empty string.
          it.copyText(getString(R.string.promocode_item), data.code ?: "")
        }
        showError(getString(R.string.promocode_copied))
      }
      btn_share.setOnClickListener {
        activity?.let {
          it.sharePlainText(data.message)
        }
      }
    })

    profileViewModel.errorMessage.observe(viewLifecycleOwner, { message ->
      showError(message)
    })

    // Each tick shows the running-timer card and hides the finished card.
    moderationViewModel.remainingTimerSeconds.observe(viewLifecycleOwner, {
      cv_timer.visibility = View.VISIBLE
      cv_timer_finished.visibility = View.GONE

      // Remaining time is rendered as a UTC time of day so no offset is added
      val dateFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
      dateFormat.timeZone = TimeZone.getTimeZone("UTC")
      // Date(it) reads the value as milliseconds since the epoch. For example, 3723000 formats as
      // 01:02:03, and spans of 24 hours or more wrap back past 00.
      tv_timer.text = dateFormat.format(Date(it))
    })

    moderationViewModel.timerFinishedEvent.observe(viewLifecycleOwner, {
      cv_timer.visibility = View.GONE
      cv_timer_finished.visibility = View.VISIBLE
    })

    profileViewModel.isPromoConfirmed.observe(viewLifecycleOwner,  {
      SuccessDialog(requireContext(), getString(R.string.promo_confirmed),"").show()
    })
  }

  /**
   * Wraps the text in a plain-text ACTION_SEND intent and opens the system chooser without a
   * title.
   */
  internal fun share(text: String) {
    val sharingIntent = Intent().apply {
      action = Intent.ACTION_SEND
      putExtra(Intent.EXTRA_TEXT, text)
      type = "text/plain"
    }
    startActivity(Intent.createChooser(sharingIntent, null))
  }

  /**
   * Builds the question, a blank line, then the answer with its HTML converted to text; toString
   * drops any styling spans.
   */
  internal fun provideOneFAQToShare(faqQuestion: FaqQuestion): String {
    return StringBuilder().apply {
      append(faqQuestion.question)
      append("\n\n")
      append(Html.fromHtml(faqQuestion.answer))
    }.toString()
  }

  @Suppress("DEPRECATION")
  private fun provideFullFAQToShare(): String {
    val wholeFAQ = StringBuilder()
    faqViewModel.faqQuestions.value.orEmpty().forEach { faqQuestion ->
      wholeFAQ.append(faqQuestion.question)
      wholeFAQ.append('\n')
      wholeFAQ.append(Html.fromHtml(faqQuestion.answer))
      wholeFAQ.append('\n')
      wholeFAQ.append('\n')
    }
    return wholeFAQ.toString()
  }

  private fun initRecycler() {
    // LinearLayoutManager lays the list out vertically by default.
    rv_faq.layoutManager = LinearLayoutManager(context)
    rv_faq.adapter = faqQuestionsAdapter
  }

  /**
   * The timer runs from onResume until onPause.
   */
  override fun onResume() {
    moderationViewModel.initTimer(true)
    super.onResume()
  }

  override fun onPause() {
    // Stops the timer before the superclass call, mirroring the start in onResume.
    moderationViewModel.initTimer(false)
    super.onPause()
  }
}
