/*
 * Resolves string resource ids through an injected Context, so code outside views can read
 * localized strings.
 */
package ru.pelvonor.application.dranorio.model.system

import android.content.Context

import androidx.annotation.StringRes

import javax.inject.Inject

class ResourceManager @Inject constructor(private val context: Context) {

    fun getString(@StringRes stringRes: Int): String {
        return context.getString(stringRes)
    }

}
