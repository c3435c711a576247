/*
 * Lets the user attach passport and birth certificate photos from the camera or the gallery, then
 * uploads them. Tapping an add label stores the target document in the view model's data as
 * documentPath, and the source chosen in the dialog as documentType. The permission callback reads
 * documentType to start the camera or the picker, and the result callbacks read documentPath to
 * send the returned Uri to one of two adapters. The finish button is enabled only when every
 * visible card holds a photo, and it uploads the first photo of each list. A documents-uploaded
 * event opens a success dialog that navigates to the splash screen.
 */
package ru.pelvonor.application.dranorio.ui.registration.documents

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.AlertDialog
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.cardview.widget.CardView
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import io.jaldafen.android.Carrot
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import ru.pelvonor.application.dranorio.R
import ru.pelvonor.application.dranorio.ui.Screens
import ru.pelvonor.application.dranorio.ui.base.BaseFragment
import ru.pelvonor.application.dranorio.ui.registration.documents.adapter.DocumentsAdapter
import ru.pelvonor.application.dranorio.ui.registration.documents.success.UploadDocumentsSuccessDialogFragment
import ru.pelvonor.application.dranorio.utils.dip
import ru.terrakok.cicerone.Router

class UploadDocumentsFragment : BaseFragment() {
    /**
     * The view model's data carries documentPath, documentType and the camera Uri between the
     * click handlers, the permission callback and the activity results, which run as separate
     * callbacks.
     */
    private val viewModel by scope<UploadDocumentsViewModel>()

    /**
     * The lambda each adapter receives recomputes the finish button, so each list change is
     * reflected against its own card.
     */
    private val passportPhotosAdapter = DocumentsAdapter { updateFinishButton() }
    private val birthCertificatePhotosAdapter = DocumentsAdapter { updateFinishButton() }

    private val router by scope<Router>()

    /**
     * Launchers are registered as property initializers because registerForActivityResult must run
     * before the fragment is started. If any permission is denied, stateReset clears the pending
     * request.
     */
    private val permissions = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        // The result maps each permission to whether it was granted; all returns true on an empty
        // map, so an empty result counts as allowed.
        val allAllowed = it.all { s -> s.value }
        if (allAllowed) {
            if (viewModel.data.documentType == UploadDocumentsViewModel.StateType.CAMERA) {
                // If external storage is unavailable, createImageFile returns null and the camera
                // is not launched.
                createImageFile()?.let { file ->
                    val uri =
                        FileProvider.getUriForFile(
                            requireContext(),
                            "ru.pelvonor.application.dranorio.provider",
                            file
                        )
                    // The Uri is kept in the view model because TakePicture's callback returns
                    // only a success flag, so takePhoto reads the Uri back from here.
                    viewModel.data.uri = uri
                    takePhoto.launch(uri)
                }
            } else {
                if (viewModel.data.documentType == UploadDocumentsViewModel.StateType.GALLERY) {
                    pickPhoto.launch("image/*")
                }
            }
        } else {
            viewModel.stateReset()
        }
    }

    /**
     * TakePicture writes the photo to the Uri passed at launch. On success, BIRTH sends the Uri to
     * the birth certificate list, and any other path sends it to the passport list.
     */
    private val takePhoto = registerForActivityResult(ActivityResultContracts.TakePicture()) {
        if (it && viewModel.data.documentPath != null) {
            when {
                (viewModel.data.documentPath == UploadDocumentsViewModel.StatePath.BIRTH) -> birthCertificatePhotosAdapter.addItem(
                    viewModel.data.uri!!
                )
                else -> passportPhotosAdapter.addItem(
                    viewModel.data.uri!!
                )
            }
        }
    }

    /**
     * GetContent yields null when the user leaves the picker without choosing, and then nothing is
     * added.
     */
    private val pickPhoto = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null && viewModel.data.documentPath != null) {
            when {
                (viewModel.data.documentPath == UploadDocumentsViewModel.StatePath.BIRTH) -> birthCertificatePhotosAdapter.addItem(
                    uri
                )
                else -> passportPhotosAdapter.addItem(
                    uri
                )
            }
        }
    }

    /**
     * The recycler, listeners and observers all reach views through view, which is already set
     * when this callback runs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecycler()
        setOnClickListeners()
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            view?.findViewById<ProgressBar>(R.id.progress)?.isVisible = isLoading
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) {
            showError(it)
        }
        // Every emitted event opens a new success dialog, and closing it through its callback
        // moves to the splash screen.
        viewModel.documentsUploadedEvent.observe(viewLifecycleOwner) {
            Log.i("UPLOAD_DOCS_TAG", "observeViewModel: ")
            UploadDocumentsSuccessDialogFragment {
                router.navigateTo(Screens.Splash)
            }
                .show(childFragmentManager, null)
        }
        // A card is hidden when its flag is true, and a hidden card no longer blocks the finish
        // button, so the button is re-evaluated once the cards change.
        viewModel.checkDocumentData.observe(viewLifecycleOwner) {
            // The finish button becomes visible whenever card flags arrive, whatever their values.
            requireView().findViewById<MaterialButton>(R.id.btnFinish).isVisible = true
            requireView().findViewById<CardView>(R.id.cvBirthCertificate).isVisible = !it.birthCert
            requireView().findViewById<CardView>(R.id.cvPassport).isVisible = !it.passport
            updateFinishButton()
        }
    }

    override fun onResume() {
        super.onResume()

        // Recomputed on every resume so the enabled state matches the current lists and card
        // visibility.
        updateFinishButton()
    }

    override fun getLayoutId(): Int = R.layout.fragment_upload_passport_redisign

    private fun setOnClickListeners() {
        view?.apply {
            findViewById<MaterialButton>(R.id.btnFinish).setOnClickListener {
                // Only the first Uri of each list is sent. An empty list, as with a hidden card,
                // passes null.
                viewModel.uploadDocuments(
                    requireContext().contentResolver,
                    passportPhotosAdapter.list.firstOrNull(),
                    birthCertificatePhotosAdapter.list.firstOrNull()
                )
            }

            findViewById<TextView>(R.id.tvAddBirthCerificate).setOnClickListener {
                // documentPath must be set before the picker opens, because the result callbacks
                // route the Uri by it.
                viewModel.data.documentPath = UploadDocumentsViewModel.StatePath.BIRTH
                launchImagePicker()
            }

            findViewById<TextView>(R.id.tvAddPassport).setOnClickListener {
                viewModel.data.documentPath = UploadDocumentsViewModel.StatePath.PASSPORT
                launchImagePicker()
            }

            findViewById<FloatingActionButton>(R.id.fabSupport).setOnClickListener {
                Carrot.openChat(this@UploadDocumentsFragment.context)
            }
        }
    }

    fun goToAddNewKid() {

    }

    private fun updateFinishButton() {
        view?.apply {
            // A hidden card counts as satisfied. For example, a visible passport card with one
            // photo and a hidden birth card enable the button, while a visible birth card with no
            // photos disables it.
            findViewById<MaterialButton>(R.id.btnFinish).isEnabled =
                (!findViewById<CardView>(R.id.cvPassport).isVisible || passportPhotosAdapter.list.isNotEmpty()) &&
                        (!findViewById<CardView>(R.id.cvBirthCertificate).isVisible || birthCertificatePhotosAdapter.list.isNotEmpty())
        }
    }

    private fun launchImagePicker() {
        // Item index 0 means camera, which also asks for CAMERA, and any other index means
        // gallery, which asks only for the storage permissions. Dismissing the dialog changes
        // nothing and requests nothing.
        AlertDialog.Builder(context)
            .setItems(arrayOf(getString(R.string.camera_), getString(R.string.gallery))) { _, type ->
                when {
                    (type == 0) -> {
                        viewModel.data.documentType = UploadDocumentsViewModel.StateType.CAMERA
                        permissions.launch(
                            arrayOf(
                                READ_EXTERNAL_STORAGE,
                                WRITE_EXTERNAL_STORAGE,
                                CAMERA
                            )
                        )
                    }
                    else -> {
                        viewModel.data.documentType = UploadDocumentsViewModel.StateType.GALLERY
                        permissions.launch(
                            arrayOf(
                                READ_EXTERNAL_STORAGE,
                                WRITE_EXTERNAL_STORAGE
                            )
                        )
                    }
                }
            }
            .show()
    }

    private fun initRecycler() {
        view?.apply {
            with(findViewById<RecyclerView>(R.id.rvPassportPhotos)) {
                // Both lists scroll horizontally and are set up the same way.
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                adapter = passportPhotosAdapter
                addItemDecoration(
                    DividerItemDecoration(
                        requireContext(),
                        RecyclerView.HORIZONTAL
                    )
                        .apply {
                            // The divider is a blank 16dp square ALPHA_8 bitmap, so it draws a
                            // transparent gap between photos instead of a line.
                            setDrawable(
                                BitmapDrawable(
                                    resources, Bitmap.createBitmap(
                                        16.dip(resources).toInt(),
                                        16.dip(resources).toInt(),
                                        Bitmap.Config.ALPHA_8
                                    )
                                )
                            )
                        }
                )
            }

            with(findViewById<RecyclerView>(R.id.rvBirthCertificatePhotos)) {
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                adapter = birthCertificatePhotosAdapter
                addItemDecoration(
                    DividerItemDecoration(
                        requireContext(),
                        RecyclerView.HORIZONTAL
                    )
                        .apply {
                            setDrawable(
                                BitmapDrawable(
                                    resources, Bitmap.createBitmap(
                                        16.dip(resources).toInt(),
                                        16.dip(resources).toInt(),
                                        Bitmap.Config.ALPHA_8
                                    )
                                )
                            )
                        }
                )
            }
        }
    }

    private fun createImageFile(): File? {
        // The timestamp only builds a readable prefix. createTempFile adds its own generated part,
        // so two shots in the same second still get distinct files.
        val timeStamp: String =
            SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val storageDir: File = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            ?: return null
        // The file is created in the app's external Pictures directory, and getUriForFile turns it
        // into a content Uri for the camera.
        return File.createTempFile(
            "JPEG_${timeStamp}_", /* prefix */
            /* suffix */".jpg", /* directory */
            storageDir
        )
    }

    override fun onBackPressed() {
        // Back does not pop this screen; it replaces the whole stack with the SMS authorization
        // screen as the new root.
        router.newRootScreen(Screens.Auth.SendSms())
    }
}
