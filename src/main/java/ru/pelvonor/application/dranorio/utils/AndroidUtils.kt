package ru.pelvonor.application.dranorio.utils

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

fun EditText.afterTextChanged(block: (text: String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        // The block gets the text as a String; beforeTextChanged is ignored.
        override fun afterTextChanged(s: Editable?) = block.invoke(s.toString())

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
            block.invoke(s.toString())

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    })
}


fun View?.showSoftKeyboard(context: Context?) {
    // Null context or view makes this a no-op, so callers may pass nullable values.
    if (context == null || this == null) return
    val imm: InputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, 1)
}

fun View?.hideSoftKeyboard(context: Context?) {
    if (context == null || this == null) return
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Needs the view attached to a window for windowToken to hide the keyboard.
    imm.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * id must be a color resource, not a color value; it is resolved against the view's context.
 */
fun View.setSimpleBackgroundColor(@ColorRes id: Int) {
    setBackgroundColor(ContextCompat.getColor(context, id))
}

fun View.showGone(isGone: Boolean) {
    // True uses GONE, so the view takes no layout space; false always restores VISIBLE.
    visibility = if (isGone) View.GONE else View.VISIBLE
}
