/*
 * Holds the chosen document type, path and image uri as observable fields for data binding, so
 * views bound to them refresh whenever one is assigned.
 */
package ru.pelvonor.application.dranorio.ui.registration.documents

import android.net.Uri

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import ru.pelvonor.application.dranorio.BR

class DocumentsViewData : BaseObservable() {

    @get:Bindable
    var documentType: UploadDocumentsViewModel.StateType? = null
        set(value) {
            field = value
            // The field is stored before notifying so that a bound view reading the getter sees
            // the new value; each setter notifies with its own generated BR id.
            notifyPropertyChanged(BR.documentType)
        }

    @get:Bindable
    var documentPath: UploadDocumentsViewModel.StatePath? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.documentPath)
        }

    @get:Bindable
    var uri: Uri? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.uri)
        }
}
