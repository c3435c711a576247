/*
 * Shows a profile screen with the user's phone, a referral code, lists of locations with their
 * children and of subscribers, plus promo-code entry and logout. When the view is created, the
 * fragment subscribes to the view model's LiveData streams, attaches lazily built adapters to the
 * two recycler lists and sets the click handlers. Every onResume asks the view model to reload
 * through updateData. Row actions go back to the view model to enable or disable a subscriber, or
 * launch the edit-children contract, whose positive result shows a confirmation and reloads. Views
 * are looked up by id each time a handler runs, so every handler needs the fragment's view to
 * exist.
 */
package ru.pelvonor.application.dranorio.ui.profile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import io.jaldafen.android.Carrot
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import ru.pelvonor.application.dranorio.R
import ru.pelvonor.application.dranorio.ui.base.BaseFragment
import ru.pelvonor.application.dranorio.ui.dialogs.AddSubscriberDialogFragment
import ru.pelvonor.application.dranorio.ui.profile.adapter.ProfileLocationsAdapter
import ru.pelvonor.application.dranorio.ui.profile.adapter.TariffsAdapter
import ru.pelvonor.application.dranorio.ui.registration.location.edit.EditChildrenDataModel
import ru.pelvonor.application.dranorio.ui.registration.location.edit.EditChildrenResultContract
import ru.pelvonor.application.dranorio.ui.registration.trial.success.SuccessDialog
import ru.pelvonor.application.dranorio.utils.copyText
import ru.pelvonor.application.dranorio.utils.sharePlainText

class ProfileFragment : BaseFragment() {

    companion object {
        const val EDIT_CHILDREN_REQUEST_ID = 1545
        const val EDIT_CHILDREN_BROADCAST_EVENT = "EDIT_CHILDREN_OK"
    }

    override fun getLayoutId(): Int = R.layout.fragment_profile

    // Resolves the view model from the fragment's scope on first access and caches it
    private val viewModel: ProfileViewModel by object : ReadWriteProperty<BaseFragment, ProfileViewModel> {
        // Stays null until the first successful read; after that the scope is no longer queried
        // unless setValue replaces the instance.
        private var value: Any? = null

        override fun getValue(thisRef: BaseFragment, property: KProperty<*>): ProfileViewModel {
            if (value == null) {
                val instance = thisRef.scope.getInstance(ProfileViewModel::class.java)
                // Throws IllegalStateException when the scope returns null, so a missing binding
                // fails at the first use of viewModel, such as in onViewCreated or onResume.
                check(instance != null) { "Property is null or has different class type" }
                value = instance
            }
            return value as ProfileViewModel
        }

        // Replaces the cached instance directly, without consulting the scope.
        override fun setValue(thisRef: BaseFragment, property: KProperty<*>, value: ProfileViewModel) {
            this.value = value
        }
    }
    /**
     * registerForActivityResult must be called while the fragment is being created, which is why
     * the launcher is a property initializer and not created inside a click handler.
     */
    private val resultContract = registerForActivityResult(
        EditChildrenResultContract()
    ) {
        // The contract yields a Boolean. Only true shows the success dialog and reloads; false is
        // ignored.
        if (it) {
            SuccessDialog(
                requireContext(),
                getString(R.string.request_sent),
                getString(R.string.dialog_edit_succes_msg)
            ).show()
            viewModel.updateData()
        }
    }
    private val locationsAdapter by lazy {
        ProfileLocationsAdapter { location, children ->
            if (location.newLocationId > 0) {
                showOnModerationDialog()
            } else {
                // children may be null, in which case the editor receives a null child id together
                // with the location's parent and record ids.
                resultContract.launch(
                    EditChildrenDataModel(
                        location.parentId.toInt(),
                        children?.id,
                        location.recordID
                    )
                )
            }
        }
    }
    private val subscribersAdapter by lazy {
        // The toggle callback turns the row's active state into an enable or disable call for that
        // model's id.
        TariffsAdapter(true) { model, isActive ->
            if (isActive) {
                viewModel.enableSubscriber(model.id)
            } else {
                viewModel.disableSubscriber(model.id)
            }
        }
    }

    private fun showOnModerationDialog() {
        SuccessDialog(
            requireContext(),
            getString(R.string.on_moderation),
            getString(R.string.on_moderation_decr)
        ).show()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, including the return from the edit-children screen. A
        // successful edit can therefore trigger both this reload and the one in the result
        // callback.
        viewModel.updateData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The lazy adapters are created by whichever of observeViewModel or initRecyclers touches
        // them first. The call order here does not change which instance the lists display.
        observeViewModel()
        initRecyclers()
        setOnClickListeners()
    }

    private fun setOnClickListeners() {
        requireView().findViewById<MaterialButton>(R.id.btn_logout)
            .setOnClickListener { viewModel.logout() }
        requireView().findViewById<TextView>(R.id.tv_my_groups).setOnClickListener {
            showAddLocationDialog()
        }
        requireView().findViewById<TextView>(R.id.tv_my_subscribers).setOnClickListener {
            showAddSubscriberDialog()
        }
        requireView().findViewById<ImageButton>(R.id.ib_edit)
            .setOnClickListener { viewModel.goToEditProfile() }

        val editTextPromoCode = requireView().findViewById<EditText>(R.id.et_promocode)

        // Enables the use-promocode button only while the field holds non-blank text. Before the
        // first edit, the button keeps the state set in the layout.
        editTextPromoCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                requireView().findViewById<MaterialButton>(R.id.btn_use_promocode)
                    .isEnabled = !s.isNullOrBlank()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        requireView().findViewById<MaterialButton>(R.id.btn_use_promocode)
            .setOnClickListener {
                // Sends the field's text exactly as typed, without trimming.
                viewModel.sendPromocode(
                    requireView().findViewById<EditText>(R.id.et_promocode).text.toString()
                )
            }
    }

    private fun showAddLocationDialog() {
        // The positive button opens the support chat and then dismisses the dialog; the negative
        // button only dismisses it.
        AlertDialog.Builder(requireContext())
            .setMessage("Для добавления группы напишите в службу поддержки")
            .setPositiveButton(R.string.write) { dialog, _ ->
                Carrot.openChat(context)
                dialog.dismiss()
            }.setNegativeButton(R.string.close) { dialog, _ ->
                dialog.dismiss()
            }.show()
    }

    private fun initRecyclers() {
        with(requireView().findViewById<RecyclerView>(R.id.rv_groups)) {
            layoutManager = LinearLayoutManager(this@ProfileFragment.context)
            adapter = locationsAdapter
            // Each list gets its own vertical divider. Calling initRecyclers again on the same
            // views would add a second divider to each.
            val dividerItemDecoration = DividerItemDecoration(
                this@ProfileFragment.context,
                LinearLayoutManager.VERTICAL
            )
            addItemDecoration(dividerItemDecoration)
        }
        with(requireView().findViewById<RecyclerView>(R.id.rv_subscribers)) {
            layoutManager = LinearLayoutManager(this@ProfileFragment.context)
            adapter = subscribersAdapter
            val dividerItemDecoration = DividerItemDecoration(
                this@ProfileFragment.context,
                LinearLayoutManager.VERTICAL
            )
            addItemDecoration(dividerItemDecoration)
        }
    }

    private fun showAddSubscriberDialog() {
        val dialog = AddSubscriberDialogFragment()
        // Shown with a null tag on childFragmentManager, so nothing here prevents several taps
        // from opening several dialogs.
        dialog.show(childFragmentManager, null)
    }

    private fun observeViewModel() {
        // Each emission sets the image's visibility and also rebinds its click handler, which
        // opens a web page through ACTION_VIEW.
        viewModel.isNeedWb.observe(viewLifecycleOwner, Observer { isNeedToShow ->
            requireView().findViewById<ImageView>(R.id.iv_wb).visibility =
                if (isNeedToShow) View.VISIBLE else View.GONE
            requireView().findViewById<ImageView>(R.id.iv_wb).setOnClickListener {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://www.wildberries.ru/brands/bebinokl")
                    )
                )
            }
        })
        viewModel.isLoading.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<ProgressBar>(R.id.pb_loading).isVisible = it
        })
        viewModel.errorMessage.observe(viewLifecycleOwner, Observer { message ->
            showError(message)
        })
        // The referral card stays hidden until the first value arrives, and this code never hides
        // it again. The copy and share listeners are rebound on each emission, so they use the
        // latest code and message.
        viewModel.referralData.observe(viewLifecycleOwner, Observer { data ->
            requireView().findViewById<CardView>(R.id.cv_referral).isVisible = true
            requireView().findViewById<TextView>(R.id.tv_code).text = data.code

            requireView().findViewById<MaterialButton>(R.id.btn_copy).setOnClickListener {
                activity?.let {
                    it.copyText(
                        getString(R.string.promocode_item),
                        data.code.orEmpty()
                    )
                }
                // Reuses showError to display the copy confirmation.
                showError(getString(R.string.promocode_copied))
            }
            requireView().findViewById<MaterialButton>(R.id.btn_share).setOnClickListener {
                activity?.let { activity -> activity.sharePlainText(data.message) }
            }
        })
        viewModel.locations.observe(viewLifecycleOwner, Observer { data ->
            locationsAdapter.updateList(data)
        })
        // Empty emissions are skipped, so the last non-empty children list stays in the adapter.
        viewModel.children.observe(viewLifecycleOwner, Observer { data ->
            if (data.isNotEmpty()) {
                locationsAdapter.updateList(children = data)
            }
        })
        viewModel.subscribers.observe(viewLifecycleOwner, Observer { data ->
            subscribersAdapter.updateList(data)
        })
        viewModel.user.observe(viewLifecycleOwner, Observer { user ->
            requireView().findViewById<TextView>(R.id.tv_phone).text = user.phone
        })
        // Any emission shows the dialog, whatever its value, with an empty message.
        viewModel.isPromoConfirmed.observe(viewLifecycleOwner, Observer {
            SuccessDialog(
                requireContext(),
                getString(R.string.promo_confirmed),
                ""
            ).show()
        })
    }
}
