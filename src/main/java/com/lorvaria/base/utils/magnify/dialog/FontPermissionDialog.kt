/*
 * Asks the user for permission during system font-size setting and reports the choice through a
 * PermissionListener. Each button calls the matching listener method and then videoErrorDismiss;
 * with no listener set, the buttons only run videoErrorDismiss.
 */
package com.lorvaria.base.utils.magnify.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorvaria.base.R
import com.lorvaria.base.base.dialog.BaseFragmentDialog
import com.lorvaria.base.databinding.DialogFontPermissionBinding

/*
 * 描述：系统字体大小设置 - 权限弹窗
 */
class FontPermissionDialog : BaseFragmentDialog<DialogFontPermissionBinding>() {
    companion object FLAG {
        const val FLAG_NONE = 0
    }

    override fun getBinding(inflate: LayoutInflater, group: ViewGroup?): DialogFontPermissionBinding {
        return DialogFontPermissionBinding.inflate(inflate)
    }

    override fun getDialogMargin(): Int {
        // The side margin comes from the base_dp_37 dimension, the same one the success dialog
        // uses.
        return resources.getDimensionPixelOffset(R.dimen.base_dp_37)
    }

    override fun initData() {

    }

    override fun initListeners(savedInstanceState: Bundle?) {
        binding.tvAllow.setOnClickListener {
            listener?.onConfirm()
            videoErrorDismiss()
        }

        binding.tvCancel.setOnClickListener {
            listener?.onCancel()
            videoErrorDismiss()
        }
    }

    /**
     * Read at click time rather than when the dialog is created, so it may be assigned after the
     * dialog is shown, as long as that happens before the user taps.
     */
    var listener: PermissionListener? = null

    interface PermissionListener {
        fun onCancel()

        fun onConfirm()
    }
}
