package ru.pelvonor.application.dranorio.utils

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import ru.pelvonor.application.dranorio.R

object DialogUtils {

    fun Context.showAlertDialog(block: AlertDialog.Builder.() -> Unit): AlertDialog =
        AlertDialog.Builder(this).apply(block).show()

    fun AlertDialog.Builder.positiveButton(
        text: String = context.getString(R.string.ok),
        onClick: (DialogInterface, Int) -> Unit
    ): AlertDialog.Builder = setPositiveButton(text, onClick)

    fun AlertDialog.Builder.negativeButton(
        text: String = context.getString(R.string.close),
        onClick: (DialogInterface, Int) -> Unit
    ): AlertDialog.Builder = setNegativeButton(text, onClick)
}
