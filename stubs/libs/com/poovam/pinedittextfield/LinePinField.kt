// A stand-in for the PinEditTextField library (com.poovam.pinedittextfield), written from this app's calls.
package com.poovam.pinedittextfield

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** A field for an SMS code; the app only holds it as a view, so a plain EditText serves. */
class LinePinField @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs)
