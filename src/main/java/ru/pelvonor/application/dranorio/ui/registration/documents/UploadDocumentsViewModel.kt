package ru.pelvonor.application.dranorio.ui.registration.documents

import android.content.ContentResolver
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import ru.dranorio.domain.model.CheckDocumentData
import ru.pelvonor.application.dranorio.model.repositories.SettingsRepository
import ru.pelvonor.application.dranorio.model.repositories.UploadRepository
import ru.pelvonor.application.dranorio.model.system.ResourceManager
import ru.pelvonor.application.dranorio.model.system.SingleLiveEvent
import ru.pelvonor.application.dranorio.ui.Screens
import ru.pelvonor.application.dranorio.ui.base.BaseViewModel
import ru.terrakok.cicerone.Router

class UploadDocumentsViewModel @Inject constructor(
    private val uploadRepository: UploadRepository,
    private val resourceManager: ResourceManager,
    private val settingsRepository: SettingsRepository,
    private val router: Router
) : BaseViewModel() {

    // Loading indicator LiveData to indicate loading status
    val isLoading = MutableLiveData<Boolean>()

    // Error message LiveData with single live event for one-time event
    val errorMessage = SingleLiveEvent<String>()

    // Instance of DocumentsViewData class
    val data = DocumentsViewData()

    // Documents uploaded event triggered when documents are uploaded
    val documentsUploadedEvent = SingleLiveEvent<Unit>()
    val checkDocumentData =  MutableLiveData<CheckDocumentData>()

    /**
     * Enum representing the state type of the data.
     *
     * CAMERA: Represents capturing data from camera.
     * GALLERY: Represents selecting data from gallery.
     */
    enum class StateType{
        CAMERA,
        GALLERY
    }

    /**
     * Enum representing the state path of the data.
     *
     * PASSPORT: Represents data related to passport.
     * BIRTH: Represents data related to birth.
     */
    enum class StatePath{
        PASSPORT,
        BIRTH
    }

    /**
     * Initialization block to call `checkDocuments()` method.
     */
    init {
        // Runs on creation, so a user whose documents are already on file goes straight on without
        // seeing this screen.
        checkDocuments()
    }

    /**
     * Checks if both birth certificate and passport documents are available.
     * If both documents are available, navigates to the next screen.
     * Otherwise, publishes the received document state to `checkDocumentData`.
     */
    private fun checkDocuments() {
        viewModelScope.launch {
            uploadRepository.checkDocuments()
                .onStart { isLoading.value = true }
                .onCompletion { isLoading.value = false }
                .catch { errorMessage.value = userMessage(it, resourceManager) }
                .collect {
                    if (it.data.birthCert && it.data.passport) {
                        // newRootScreen clears the back stack, so back navigation cannot return
                        // here.
                        navigateToNextScreen()
                    } else {
                        checkDocumentData.value = it.data
                    }
                }
        }
    }


    /**
     * Uploads the passport and birth certificate images through the upload repository.
     * @param contentResolver The content resolver to get the input stream of the image URIs.
     * @param passportImageUri The URI of the passport image to upload.
     * @param birthCertificateImageUri The URI of the birth certificate image to upload.
     */
    fun uploadDocuments(
        contentResolver: ContentResolver,
        passportImageUri: Uri?,
        birthCertificateImageUri: Uri?
    ) {
        viewModelScope.launch {
            // Exceptions from opening or reading a URI are caught here and shown through
            // errorMessage; isLoading is not touched.
            runCatching {
                val passportFlow = passportImageUri?.let { uri ->
                    val inputStream = contentResolver.openInputStream(uri)
                    // openInputStream can return null; the document is then skipped, just like a
                    // null URI.
                    val byteArray = inputStream?.let { stream ->
                        val bytes = stream.readBytes()
                        stream.close()
                        bytes
                    }
                    byteArray?.let { uploadRepository.uploadPassport(it) }
                }

                val birthCertificateFlow = birthCertificateImageUri?.let { uri ->
                    val inputStream = contentResolver.openInputStream(uri)
                    val byteArray = inputStream?.let { stream ->
                        val bytes = stream.readBytes()
                        stream.close()
                        bytes
                    }
                    byteArray?.let { uploadRepository.uploadBirthCert(it) }
                }

                val combinedFlow =
                    if (passportFlow != null && birthCertificateFlow != null) {
                        // Birth certificate uploads first; passport flow is collected once per
                        // birth-certificate emission, and only passport results reach collect. If
                        // the birth-certificate flow emits nothing, the passport is never
                        // uploaded.
                        birthCertificateFlow.flatMapConcat { passportFlow }
                    } else birthCertificateFlow ?: passportFlow
                combinedFlow
                    ?.onStart { isLoading.value = true }
                    ?.onCompletion { isLoading.value = false; if (it == null) documentsUploadedEvent.call() }
                    ?.catch { errorMessage.value = userMessage(it, resourceManager) }
                    ?.collect {
                        // The moderation countdown starts over from its full time (ms left).
                        settingsRepository.registrationFinishedTs = 3 * 60 * 60 * 1_000L
                    }
            }.onFailure { errorMessage.value = userMessage(it, resourceManager) }
        }
    }



    /**
     * Resets the state of the data model.
     * Sets the document path, document type, and URI to null.
     */
    fun stateReset(){
        data.documentPath = null
        data.documentType = null
        data.uri = null
    }

    /**
     * Navigates to the next screen.
     */
    private fun navigateToNextScreen(){
        router.newRootScreen(Screens.Splash)
    }

}
