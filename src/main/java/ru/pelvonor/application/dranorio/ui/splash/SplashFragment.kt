/*
 * Starts the session check when the fragment is created, then, once the view exists, observes the
 * view model's error and blocked-device streams. A blocked device opens a custom alert dialog with
 * a masked Russian phone field, a button that navigates to the registration flow and a close
 * button that finishes the activity. The view model and router come from scope-backed delegates
 * resolved on first use.
 */
package ru.pelvonor.application.dranorio.ui.splash

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer

import ru.pelvonor.application.dranorio.R
import ru.pelvonor.application.dranorio.ui.Screens
import ru.pelvonor.application.dranorio.ui.base.BaseFragment
import ru.pelvonor.application.dranorio.ui.registration.ScreenType
import ru.terrakok.cicerone.Router
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.slots.PredefinedSlots
import ru.tinkoff.decoro.watchers.MaskFormatWatcher

/**
 * Стартовый фрагмент для проверки авторизации пользователя
 */
class SplashFragment : BaseFragment() {

    private val viewModel: SplashViewModel by SplashViewModelDelegate()

    private val router: Router by RouterDelegate()

    override fun getLayoutId(): Int {
        return R.layout.view_container
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, so the check happens once per fragment instance and not again when
        // only the view is recreated.
        viewModel.checkCurrentSession()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner ties both subscriptions to the view, so they stop when
        // the view is destroyed.
        viewModel.errorMessage.observe(viewLifecycleOwner, Observer(::showError))
        viewModel.blockedDeviceError.observe(viewLifecycleOwner, Observer { showBlockedDeviceDialog() })
    }

    private fun showBlockedDeviceDialog() {
        val builder = AlertDialog.Builder(requireContext())
        val inflater = LayoutInflater.from(requireContext())
        val dialogView = inflater.inflate(R.layout.dialog_blocked_device, null)
        builder.setView(dialogView)
        val alertDialog = builder.create()
        alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        // Настройка маски телефона
        val phoneMask =
            MaskImpl.createTerminated(PredefinedSlots.RUS_PHONE_NUMBER)
        val mf = MaskFormatWatcher(phoneMask)
        val tvPhone = dialogView.findViewById<EditText>(R.id.et_phone)
        // While the text is shorter than five characters, both callbacks move the cursor to the
        // end; with four characters it goes to index 4, after the pre-filled text.
        tvPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable?) {
                val txt = text.toString()
                if (txt.length < 5)
                    tvPhone.setSelection(txt.length)
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                val txt = p0.toString()
                if (txt.length < 5)
                    tvPhone.setSelection(txt.length)
            }

        })
        // Installed after the listener, so the fill itself already triggers the cursor correction
        // above.
        mf.installOnAndFill(tvPhone)

        dialogView.findViewById<Button>(R.id.btn_register).setOnClickListener {
            alertDialog.dismiss()
            router.navigateTo(Screens.Registration.Flow(ScreenType.REGISTRATION))
        }

        dialogView.findViewById<TextView>(R.id.btn_close).setOnClickListener {
            // Finishes the host activity rather than only dismissing the dialog.
            requireActivity().finish()
        }

        alertDialog.show()
    }
}
