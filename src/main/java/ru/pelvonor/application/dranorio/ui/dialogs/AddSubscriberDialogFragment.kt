/*
 * Shows a dialog where the user types a phone number into a field formatted by a Russian
 * phone-number mask. On confirmation it passes the number to the profile view model and closes. A
 * nested property delegate fetches the view model from the fragment's scope on first use, which is
 * inside the button handler.
 */
package ru.pelvonor.application.dranorio.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import ru.pelvonor.application.dranorio.R
import ru.pelvonor.application.dranorio.ui.base.BaseDialogFragment
import ru.pelvonor.application.dranorio.ui.profile.ProfileViewModel
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.slots.PredefinedSlots
import ru.tinkoff.decoro.watchers.MaskFormatWatcher

class AddSubscriberDialogFragment : BaseDialogFragment() {

    private val viewModel: ProfileViewModel by ViewModelDelegate()
    override fun getLayoutId(): Int = R.layout.dialog_subscriber_add

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Making the window transparent leaves only the inflated layout's own drawing visible.
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mask = MaskImpl.createTerminated(PredefinedSlots.RUS_PHONE_NUMBER)
        val watcher = MaskFormatWatcher(mask)
        val text = view.findViewById<EditText>(R.id.et_phone)
        // While the text is shorter than five characters, both callbacks move the cursor to the
        // end, so typing continues after the characters the mask fills in rather than inside them.
        text.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s.toString().let {
                    if (it.length < 5) {
                        text.setSelection(it.length)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                s.toString().let {
                    if (it.length < 5) {
                        text.setSelection(it.length)
                    }
                }
            }

        })
        watcher.installOnAndFill(text)

        view.findViewById<Button>(R.id.btn_answer).setOnClickListener {
            // Takes the mask's value without formatting characters and drops its first two
            // characters; substring throws if fewer than two exist.
            var phone = watcher.mask.toUnformattedString()
            phone = phone.substring(2)
            viewModel.addSubscriber(phone)
            dismiss()
        }
    }

    /**
     * Caches the view model on first read. The check throws IllegalStateException if the scope
     * returns null or another type. A value given through setValue replaces the cache and is
     * returned without a lookup.
     */
    class ViewModelDelegate :
        ReadWriteProperty<BaseDialogFragment, ProfileViewModel> {
        private var value: ProfileViewModel? = null
        override fun getValue(
            thisRef: BaseDialogFragment,
            property: KProperty<*>
        ): ProfileViewModel {
            if (value == null) {
                val instance = thisRef.scope.getInstance(ProfileViewModel::class.java)
                check(instance is ProfileViewModel) { "Property is null or has different class type" }
                value = instance
            }
            return value as ProfileViewModel
        }

        override fun setValue(
            thisRef: BaseDialogFragment,
            property: KProperty<*>,
            value: ProfileViewModel
        ) {
            this.value = value
        }

    }


    companion object {
        fun create(): AddSubscriberDialogFragment {
            return AddSubscriberDialogFragment()
        }
    }
}
