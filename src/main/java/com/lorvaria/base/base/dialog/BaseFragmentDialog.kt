/*
 * Base dialog fragment built on a view binding: onCreateView inflates it and returns its root,
 * onViewCreated calls initData before initListeners, and onStart gives the window a transparent
 * background and its width. Subclasses supply the binding, the side margin and both setup steps.
 */
package com.lorvaria.base.base.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * Dialog whose content is a binding's root, as wide as the screen less getDialogMargin() on each side.
 */
abstract class BaseFragmentDialog<VB : ViewBinding> : DialogFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws.
     */
    lateinit var binding: VB

    abstract fun getBinding(inflate: LayoutInflater, group: ViewGroup?): VB

    abstract fun getDialogMargin(): Int

    abstract fun initData()

    abstract fun initListeners(savedInstanceState: Bundle?)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = getBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initListeners(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Width is the screen width less twice the margin, e.g. 1080 px with a 40 px margin
            // gives 1000 px; height wraps the content.
            setLayout(resources.displayMetrics.widthPixels - 2 * getDialogMargin(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /** Closes the dialog, also after its state was saved. */
    fun videoErrorDismiss() {
        dismissAllowingStateLoss()
    }
}
