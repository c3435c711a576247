/*
 * Binds one picked document image into a list row: it shows the uri in the photo view and passes
 * that same uri back to the caller when the row's remove button is tapped.
 */
package ru.pelvonor.application.dranorio.ui.registration.documents.adapter

import android.net.Uri
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import ru.pelvonor.application.dranorio.R

class DocumentHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(uri: Uri, onDeleteClick: (Uri) -> Unit) = with(itemView) {
        findViewById<ImageView>(R.id.iv_photo).setImageURI(uri)
        findViewById<ImageButton>(R.id.ib_remove).setOnClickListener {
            onDeleteClick(uri)
        }
    }
}
