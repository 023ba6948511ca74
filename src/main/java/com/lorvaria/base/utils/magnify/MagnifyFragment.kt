/*
 * Lets the user pick a font scale from a list and writes it to the system font scale setting.
 * Picking an entry stores its multiple in fontScale and checks the write-settings permission. If
 * the permission is held, applyFontScale asks the view model for a result and either shows a toast
 * or shows a success dialog and writes the setting. If it is not held, the system permission page
 * opens, a guide activity follows shortly after, and onActivityResult checks the permission again.
 * fontScale, isFromSetting and the success-dialog flag are saved in onSaveInstanceState and read
 * back in onViewCreated.
 */
package com.lorvaria.base.utils.magnify

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.blizzard.tool.base.fragment.AbstractFragment
import com.lorvaria.base.R
import com.lorvaria.base.databinding.FragmentMagifyBinding
import com.lorvaria.base.utils.magnify.adapter.FontScaleAdapter
import com.lorvaria.base.utils.magnify.dialog.FontPermissionDialog
import com.lorvaria.base.utils.magnify.dialog.FontSettingGuideActivity
import com.lorvaria.base.utils.magnify.dialog.FontSettingSuccessDialog
import com.lorvaria.base.utils.magnify.mv.MagnifyViewModel
import unnamed.ActivityStarter
import unnamed.DelayedTask
import unnamed.FontPermissionListener
import unnamed.ViewModelObserver

class MagnifyFragment : AbstractFragment<FragmentMagifyBinding>() {

    private lateinit var adapter: FontScaleAdapter
    private val viewCache = mutableMapOf<Int, View>()
    /**
     * The scale that is applied once permission is granted; it starts at 1 and is kept across
     * recreation under the "font" key.
     */
    private var fontScale = 1F
    /**
     * Set only when the permission was granted on return from the settings page;
     * showFontSetSuccessToast clears it.
     */
    private var isFromSetting = false
    override fun getBinding(inflater: LayoutInflater, root: ViewGroup?): FragmentMagifyBinding {
        return FragmentMagifyBinding.inflate(inflater)
    }

    override fun initView() {
        adapter = FontScaleAdapter()
        binding.rlvTool.layoutManager = (LinearLayoutManager(requireContext()))
        binding.rlvTool.adapter = adapter
        // Each selection overwrites fontScale before the permission check, so a later return from
        // settings applies the most recent pick.
        adapter.setOnScaleSelectedListener {
            fontScale = it.multiple
            ensureWriteSettingsPermission()
        }
        viewModel.initSeekBar(binding.sbZoom)
    }

    private fun ensureWriteSettingsPermission() {
        // Below API 23 the permission is treated as granted, and the short-circuit keeps canWrite,
        // which exists only from API 23, from being called there.
        val hasPermission = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(this.requireContext())
        if (!hasPermission) {
            requestWriteSettings()
        } else {
            applyFontScale()
        }
    }

    override fun initData() {
        viewModel.liveData.observe(viewLifecycleOwner, ViewModelObserver(this))
    }

    /**
     * The delegate is lazy, so the view model is created on its first use in initView and is
     * scoped to this fragment.
     */
    private val viewModel: MagnifyViewModel by viewModels()

    private fun applyFontScale() {
        try {

            val result = viewModel.adjustFontScale(requireContext(), fontScale)
            // The floats are compared exactly: when the view model returns the requested value,
            // only the toast is shown and the system setting is not written.
            if (result == fontScale) {
                showFontSetSuccessToast()
                return
            }
            // Saved in onSaveInstanceState while the dialog is open, so that a recreated fragment
            // shows it again if the fragment manager has not restored it.
            isShowSuccessDialog = true
            FontSettingSuccessDialog.show(parentFragmentManager, fontScale)
            Settings.System.putFloat(requireContext().contentResolver, Settings.System.FONT_SCALE, fontScale)
            // Resyncs the seek bar after the new scale has been written.
            viewModel.initSeekBar(binding.sbZoom)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }


    }

    fun requestWriteSettings() {
        try {
            val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
            // The package URI opens this app's own entry on the write-settings page instead of the
            // full list.
            intent.data = Uri.parse("package:${requireContext().packageName}")
            // If no activity can handle the intent, nothing is launched and the user gets no
            // feedback.
            val activityMatch = intent.resolveActivity(requireContext().packageManager)
            if (activityMatch != null) {
                startActivityForResult(intent, REQUEST_CODE_WRITE_SETTINGS)
                // The guide opens after a delay, over the settings page; the isAdded check skips
                // it if the fragment was detached in the meantime.
                DelayedTask.run({ if (isAdded) startFontSettingGuide(this) }, 500)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_WRITE_SETTINGS) {
            // The permission is checked directly here because the settings page's resultCode is
            // not used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.System.canWrite(requireContext())) {
                isFromSetting = true
                applyFontScale()
            } else {
                // On denial the seek bar is reset and the permission dialog is attached to the
                // child fragment manager, so its listener is tied to this fragment.
                viewModel.initSeekBar(binding.sbZoom)
                FontPermissionDialog().apply {
                    listener = FontPermissionListener(this@MagnifyFragment)
                }.show(childFragmentManager, "reading_font_permission_dialog")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones read in onViewCreated. The flag is saved as set only
        // while the success dialog is still open.
        outState.putBoolean("is_show_success_dialog",
                isShowSuccessDialog && parentFragmentManager.findFragmentByTag(SUCCESS_DIALOG_TAG) != null)
        outState.putBoolean("is_form_setting", isFromSetting)
        outState.putFloat("font", fontScale)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        savedInstanceState?.let {
            fontScale = it.getFloat("font")
            // A dialog that is still open is restored by the fragment manager itself.
            isShowSuccessDialog = it.getBoolean("is_show_success_dialog")
            // Shows the dialog again only when the fragment manager did not already restore one
            // under the same tag, which avoids a duplicate.
            if (isShowSuccessDialog && parentFragmentManager.findFragmentByTag(SUCCESS_DIALOG_TAG) == null) {
                FontSettingSuccessDialog.show(parentFragmentManager, fontScale)
            }
            if (it.getBoolean("is_form_setting")) {
                isFromSetting = false
            }
        }
    }

    private var isShowSuccessDialog = false
    private fun showFontSetSuccessToast() {
        if (isFromSetting) {
            isFromSetting = false

        }
        ToastUtils.make().setBgResource(R.drawable.common_shape_corn12_b3000000)
                .setGravity(Gravity.CENTER, 0, 0)
                .setTextColor(Color.parseColor("#ffffff"))
                .setTextSize(20)
                .setDurationIsLong(false)
                .show("该字体已完成设置")
    }

    companion object {
        /**
         * Must match the request code tested in onActivityResult, or the permission result is
         * ignored.
         */
        private const val REQUEST_CODE_WRITE_SETTINGS = 9999
        private const val SUCCESS_DIALOG_TAG = "reading_font_setting_success_dialog"
        const val INITIAL_INDEX = 0
        private fun startFontSettingGuide(fragment: MagnifyFragment) {
            val intent = Intent(fragment.requireContext(), FontSettingGuideActivity::class.java)
            // FLAG_ACTIVITY_NEW_TASK lets the intent be started from a context that is not an
            // activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // The static flag is set before the launch so the guide activity can read it when it
            // starts.
            FontSettingGuideActivity.fromSuccessDialog = true
            ActivityStarter.startActivity(intent)
        }
    }

}
