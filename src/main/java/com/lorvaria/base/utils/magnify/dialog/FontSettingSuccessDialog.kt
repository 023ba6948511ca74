/*
 * Tells the user the system font size was set. The companion's show throttles requests, keeps a
 * single live instance and passes fontSize as an argument. onDestroy clears that instance so a
 * later show can create a new dialog. initListeners records a stats event and wires the
 * acknowledge button to a SuccessClickListener.
 */
package com.lorvaria.base.utils.magnify.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.lorvaria.base.R
import com.lorvaria.base.base.dialog.BaseFragmentDialog
import com.lorvaria.base.databinding.DialogFontSettingSuccessBinding
import unnamed.StatsTracker
import unnamed.SuccessClickListener
import unnamed.putArgs

/*
 * 描述：系统字体大小设置成功弹窗
 */
class FontSettingSuccessDialog : BaseFragmentDialog<DialogFontSettingSuccessBinding>() {

    companion object {
        private var instance: FontSettingSuccessDialog? = null
        private var lastShownTime: Long = 0

        @JvmStatic
        fun show(manager: FragmentManager, fontSize: Float) {

            // Ignore requests made within 5 seconds of the previous one
            if (System.currentTimeMillis() - lastShownTime < 5 * 1000L)
                return

            // Updated before the instance check, so a call that a live dialog suppresses still
            // restarts the 5-second window. With lastShownTime at 10000, a call at 14999 is
            // ignored and one at 15000 proceeds.
            lastShownTime = System.currentTimeMillis()

            // A new dialog is created only when no instance is held; otherwise the request ends
            // here.
            if (instance == null) {
                instance?.dismissAllowingStateLoss()
                instance = null
                val dialog = FontSettingSuccessDialog()
                instance = dialog
                // Stores fontSize under the "font_size" key.
                dialog.putArgs(
                    "font_size" to fontSize
                )
                dialog.show(
                    manager,
                    "reading_font_setting_success_dialog"
                )
            }
        }

    }

    override fun getBinding(inflate: LayoutInflater, group: ViewGroup?): DialogFontSettingSuccessBinding {
        return DialogFontSettingSuccessBinding.inflate(inflate)
    }

    override fun getDialogMargin(): Int {
        return resources.getDimensionPixelOffset(R.dimen.base_dp_37)
    }

    override fun initData() {

    }

    override fun initListeners(savedInstanceState: Bundle?) {
        StatsTracker.track(
            "font_size",
            "系统字体大小设置成功"
        )
        binding.tvKnow.setOnClickListener(SuccessClickListener(this))
    }


    override fun onDestroy() {
        // Clearing the instance here is what lets show create another dialog once this one is
        // gone.
        instance = null
        super.onDestroy()
    }
}
