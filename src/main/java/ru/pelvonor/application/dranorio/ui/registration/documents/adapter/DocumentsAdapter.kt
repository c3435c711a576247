/*
 * Keeps an in-memory list of picked document uris for a RecyclerView, building rows with
 * DocumentHolder. After every add or remove, it reports through the constructor callback whether
 * the list is non-empty; a remove tap in a row deletes that uri from this list.
 */
package ru.pelvonor.application.dranorio.ui.registration.documents.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.pelvonor.application.dranorio.R

class DocumentsAdapter(private val onListChange:(Boolean) -> Unit) : RecyclerView.Adapter<DocumentHolder>() {

    private val uris: MutableList<Uri> = mutableListOf()
    /**
     * Exposes the same mutable list object rather than a copy.
     */
    val list get() = uris
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): DocumentHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_document, parent, false)
        return DocumentHolder(view)
    }

    override fun onBindViewHolder(holder: DocumentHolder, position: Int) {
        // Removal goes by uri value, not position, so the callback still works after rows shift;
        // with duplicate uris, remove drops only the first match.
        holder.bind(list[position]) { uri ->
            uris.remove(uri)
            notifyDataSetChanged()
            onListChange(uris.isNotEmpty())
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun addItem(uri: Uri) {
        uris.add(uri)
        notifyItemInserted(uris.size - 1)
        onListChange(uris.isNotEmpty())
    }
}
