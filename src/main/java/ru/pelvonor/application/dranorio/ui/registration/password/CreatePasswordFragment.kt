/*
 * Runs the registration step where the user sets a password by typing it twice. Each edit of
 * either field runs validateFields, which finds the first unmet rule (8 characters, a lowercase
 * a–z letter, a digit, equal fields), enables the OK button only when every rule holds, and has
 * changeInfoText paint the failing rule red or show a check icon. The OK button or the keyboard
 * Done action calls setupPassword, which hands the password to the view model, whose error and
 * loading LiveData drive an error display and a progress bar. onResume starts AppClosedService and
 * listens for its broadcast, and onDestroy undoes both.
 */
package ru.pelvonor.application.dranorio.ui.registration.password

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import android.view.inputmethod.EditorInfo
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.google.android.material.button.MaterialButton

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

import ru.pelvonor.application.dranorio.R
import ru.pelvonor.application.dranorio.ui.base.BaseFragment

class CreatePasswordFragment : BaseFragment() {

    // Resolved lazily from the fragment's scope on first access
    private val viewModel: CreatePasswordViewModel by object : ReadWriteProperty<BaseFragment, CreatePasswordViewModel> {
        // Cached view model. While it is null, each read retries the scope lookup, so a failed
        // lookup is not remembered.
        private var value: Any? = null

        // Only the first successful lookup hits the scope, and later reads return the cached
        // instance. A null lookup result makes check throw IllegalStateException with the given
        // message.
        override fun getValue(thisRef: BaseFragment, property: KProperty<*>): CreatePasswordViewModel {
            if (value == null) {
                val instance = thisRef.scope.getInstance(CreatePasswordViewModel::class.java)
                check(instance != null) { "Property is null or has different class type" }
                value = instance
            }
            return value as CreatePasswordViewModel
        }

        override fun setValue(thisRef: BaseFragment, property: KProperty<*>, value: CreatePasswordViewModel) {
            this.value = value
        }
    }

    override fun getLayoutId() = R.layout.new_fragment_registration_1_47


    /**
     * Reacts to AppClosedService.APP_CLOSED_ACTION broadcasts once onResume registers it, and on
     * receipt it only writes a log line.
     */
    private val appClosedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Log.i("APP_CLOSED_SERVICE", "onReceive: ")
        }
    }

    // region lifecycle
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.i("SOMETAG", "onViewCreated: ")
        // Both steps look views up through requireView, which only succeeds from here on, once the
        // fragment's view exists.
        initViews()
        observeViewModel()
    }


    private fun initViews() {


        // Returning true marks Done as handled whether or not anything was submitted. Every other
        // action returns false and keeps its default handling.
        requireView()
            .findViewById<AppCompatEditText>(R.id.repeat_new_password)
            .setOnEditorActionListener { v, actionId, event ->

                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // The keyboard Done action submits only while the rules keep the OK button
                    // enabled, as a tap on the button would.
                    if (requireView().findViewById<MaterialButton>(R.id.ok_button).isEnabled) setupPassword()
                    true
                } else {
                    false
                }
            }



        requireView()
            .findViewById<MaterialButton>(R.id.ok_button)
            .setOnClickListener {
                setupPassword()
            }



        // Both fields re-run validation after every edit, so the state follows whichever field
        // changed. Matching fields followed by a new character in this one give -1 and disable the
        // button.
        requireView()
            .findViewById<AppCompatEditText>(R.id.new_password)
            .addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                    validateFields()
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }


            })




        requireView()
            .findViewById<AppCompatEditText>(R.id.repeat_new_password)
            .addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                    validateFields()
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }


            })

        // Type 3 matches no colouring branch, so the screen starts with the plain rule text and
        // the info icon. The button starts disabled until the first edit validates the fields.
        changeInfoText(3)
        requireView()
            .findViewById<MaterialButton>(R.id.ok_button).isEnabled = false

    }

    /**
     * The branches are checked in order, so only the first failing rule is reported. "abcdefgh"
     * passes length and lowercase but has no digit, giving 2, and "ABCDEFG1" gives 1. All lookups
     * read the live field text each time.
     */
    private fun validateFields() {

        val result: Int;

        // Result codes: 0 is under 8 characters, 1 is no lowercase a–z, 2 is no digit, -1 is
        // fields differ, 4 is all rules met with at least 8 characters, 3 is otherwise. Null text
        // counts as length 0, since the elvis binds before the comparison.
        result = if (requireView().findViewById<AppCompatEditText>(R.id.new_password).text?.length ?: 0 < 8) {
            0 /* В пароле должно быть минимум 8 символов*/
        } else if (!requireView().findViewById<AppCompatEditText>(R.id.new_password).text.toString().matches(
                ".*[a-z].*".toRegex()
            )
        ) {
            1 /*  В пароле должен быть минимум 1 символ в нижнем регистре*/
        } else if (requireView().findViewById<AppCompatEditText>(R.id.new_password)
                .text?.contains("\\d".toRegex()) == false
        ) {
            2 /*  В пароле должен быть минимум 1 цифра*/
        } else if (requireView().findViewById<AppCompatEditText>(R.id.new_password).text.toString() !=
            requireView().findViewById<AppCompatEditText>(R.id.repeat_new_password).text.toString()
        ) {
            -1
        } else if(requireView().findViewById<AppCompatEditText>(R.id.new_password).text?.length ?: 0 >= 8 &&
            requireView().findViewById<AppCompatEditText>(R.id.new_password).text.toString().matches(
                ".*[a-z].*".toRegex()
            ) &&
            requireView().findViewById<AppCompatEditText>(R.id.new_password)
                .text?.contains("\\d".toRegex()) != false &&
            requireView().findViewById<AppCompatEditText>(R.id.new_password).text.toString() ==
            requireView().findViewById<AppCompatEditText>(R.id.repeat_new_password).text.toString())
            // Every rule met, 8 characters included: "abcdefg1" repeated gives 4 and the check
            // icon.
            4
        else 3

        // Both 3 and 4 count as valid.
        requireView()
            .findViewById<MaterialButton>(R.id.ok_button).isEnabled = result >= 3
        // The button state is set before the text is redrawn, and both come from the same result
        // code.
        changeInfoText(result)

    }

    /**
     * The sentence is built by joining values so that span bounds can be found by searching the
     * same string. It reads "Не менее восьми символов, минимум одна буква и одна цифра", which is
     * 57 characters. A negative type swaps in the mismatch message with no colour. Types 3 and 4
     * leave the text uncoloured.
     */
    private fun changeInfoText(type: Int) {

        val values = arrayOf("Не менее восьми символов", ", ", "минимум одна буква", " и ", "одна цифра")
        val infoText = values.joinToString("")


        val spannedText = if (type < 0) SpannableStringBuilder("Пароли не совпадают") else SpannableStringBuilder(infoText)

        // The info icon is reset on every call, so the check icon from an earlier type 4 goes away
        // as soon as the fields stop passing.
        requireView()
            .findViewById<AppCompatImageView>(R.id.iv_info)
            .setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_information__1__1
                )
            )


        // The red span runs from 0 to 26, the start of "минимум одна буква", so the length rule
        // and its ", " separator are coloured.
        if (type == 0) {
            spannedText.setSpan(
                ForegroundColorSpan(Color.RED),
                0,
                infoText.indexOf(values[2], 0),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            );
        } else if (type == 1) {
            val colorSpan = ForegroundColorSpan(Color.RED)

            // The red span runs from 26 to 44, where the last " и " starts, which covers exactly
            // "минимум одна буква".
            spannedText.setSpan(
                colorSpan,
                infoText.indexOf(values[2], 0),
                infoText.lastIndexOf(values[3]),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            );
        } else if (type == 2) {
            val colorSpan = ForegroundColorSpan(Color.RED)

            // The whole phrase "одна цифра" is searched for because "одна" alone would first match
            // inside the letter rule. The span runs from 47 to the end at 57.
            spannedText.setSpan(
                colorSpan,
                infoText.indexOf(values[4], 0),
                infoText.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            );
        }

        else if (type == 4) {
            requireView()
                .findViewById<AppCompatImageView>(R.id.iv_info)
                .setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_baseline_check_24
                    )
                )

        }


        requireView()
            .findViewById<AppCompatTextView>(R.id.tvInfo).text = spannedText

    }


    /**
     * The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
     * requireView inside them is not reached afterwards. When isLoading is false, the bar is set
     * to GONE and takes no layout space.
     */
    private fun observeViewModel() {

        viewModel.errorMessage.observe(
            viewLifecycleOwner,
            {
                showError(it)
            }
        )

        viewModel.isLoading.observe(
            viewLifecycleOwner,
            {
                requireView()
                    .findViewById<ProgressBar>(R.id.progress)
                    .visibility =  if (it) View.VISIBLE else View.GONE
            }
        )
    }

    /**
     * Both the button and the Done action end here. Only the field match is checked again at this
     * point, and the length, letter and digit rules are enforced solely through the button's
     * enabled state.
     */
    private fun setupPassword() {
        if (validatePassword(
                requireView().findViewById<AppCompatEditText>(R.id.new_password).text.toString(),
                requireView().findViewById<AppCompatEditText>(R.id.repeat_new_password).text.toString()
            )
        ) {

            viewModel.createPassword(
                requireView().findViewById<AppCompatEditText>(R.id.new_password).text.toString()
            )
        }

    }

    /**
     * On a mismatch this shows a long toast and returns false, so createPassword is not called.
     */
    private fun validatePassword(
        password: String,
        confirmPassword: String,
    ): Boolean {
        if (password != confirmPassword) {
            Toast.makeText(context, "Пароли не совпадают", Toast.LENGTH_LONG).show()
            return false
        }

        return true
    }

    /**
     * The resize mode lets the window shrink for the keyboard so the fields stay visible. The
     * service is started before the receiver is registered for its APP_CLOSED_ACTION broadcast.
     */
    override fun onResume() {
        super.onResume()

        requireActivity().window.setSoftInputMode(
            SOFT_INPUT_ADJUST_RESIZE
        )

        requireContext().startService(Intent(requireContext(),
            AppClosedService::class.java))

        requireContext().registerReceiver(appClosedReceiver, IntentFilter(AppClosedService.APP_CLOSED_ACTION))


    }

    /**
     * This reverses onResume: it stops the service, unregisters the receiver, and resets the soft
     * input mode on the activity window, which outlives this fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        requireContext().stopService(Intent(requireContext(),
            AppClosedService::class.java))

        requireContext().unregisterReceiver(appClosedReceiver)

        requireActivity().window.setSoftInputMode(
            SOFT_INPUT_ADJUST_NOTHING
        )
    }


    /**
     * Back navigation is left to the view model's goBack instead of being handled here.
     */
    override fun onBackPressed() {
        viewModel.goBack()
    }
    // endregion
}
