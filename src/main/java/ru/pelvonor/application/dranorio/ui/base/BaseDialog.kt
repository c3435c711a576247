/*
 * Gives dialogs one setup order: create the binding, show its root, then run init and
 * initListeners.
 */
package ru.pelvonor.application.dranorio.ui.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.viewbinding.ViewBinding

abstract class BaseDialog<VB : ViewBinding>(context: Context) : Dialog(context) {

    lateinit var binding: VB

    abstract fun getViewBinding(): VB

    abstract fun init()

    abstract fun initListeners()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is assigned before init and initListeners so both can use it; reading it earlier
        // throws UninitializedPropertyAccessException.
        binding = getViewBinding()
        setContentView(binding.root)
        init()
        initListeners()
    }
}
