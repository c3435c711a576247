/*
 * Holds small view helpers for text input, the soft keyboard, visibility and colours, plus a
 * RecyclerView diff helper. Each is a stateless extension or top-level function. The keyboard
 * helpers accept null views and contexts and then do nothing. applyDiff turns two list snapshots
 * and two comparison lambdas into adapter change notifications.
 */
package ru.pelvonor.application.dranorio.utils

import android.content.Context
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

fun EditText.afterTextChanged(block: (text: String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        // The listener is added and never removed by this helper. A null Editable reaches block as
        // the string "null", because Kotlin's toString on a null receiver returns that text.
        override fun afterTextChanged(s: Editable?) = block.invoke(s.toString())

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    })
}


fun View?.showSoftKeyboard(context: Context?) {
    // Either argument being null makes the call a silent no-op.
    if (context == null || this == null) return
    val imm: InputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun View?.hideSoftKeyboard(context: Context?) {
    if (context == null || this == null) return
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Uses this view's window token, so the view should be attached to the window that holds the
    // keyboard focus.
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun View.setSimpleBackgroundColor(@ColorRes id: Int) {
    setBackgroundColor(ContextCompat.getColor(context, id))
}

/**
 * True gives GONE and false gives VISIBLE; INVISIBLE is never used.
 */
fun View.showGone(isGone: Boolean) {
    visibility = if (isGone) View.GONE else View.VISIBLE
}

/**
 * The whole text as one clickable span; the TextView needs LinkMovementMethod for taps.
 */
fun String.initSpans(onClick: () -> Unit): Spannable = SpannableString(this).apply {
    setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) = onClick()
    }, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/**
 * The diff is computed on the calling thread before dispatch. Notifications use positions in new,
 * so the adapter should already expose new when they are sent.
 */
fun <T> applyDiff(
    adapter: RecyclerView.Adapter<*>,
    old: List<T>,
    new: List<T>,
    sameItem: (T, T) -> Boolean,
    sameContent: (T, T) -> Boolean
) {
    DiffUtil.calculateDiff(object : DiffUtil.Callback() {
        override fun getOldListSize() = old.size
        override fun getNewListSize() = new.size
        override fun areItemsTheSame(oldPosition: Int, newPosition: Int) = sameItem(old[oldPosition], new[newPosition])
        // DiffUtil asks for contents only for pairs that sameItem matched. When sameContent
        // returns false, it reports a change rather than a move.
        override fun areContentsTheSame(oldPosition: Int, newPosition: Int) = sameContent(old[oldPosition], new[newPosition])
    }).dispatchUpdatesTo(adapter)
}
