/*
 * Shows a font-setting tutorial as a full-width window anchored to the bottom of the screen. The
 * activity finishes itself unless the static fromSuccessDialog flag was set before launch.
 * initData clears that flag and posts a FinishGuideTask to run 4000 ms later, and the back text
 * view is wired to a GuideClickListener.
 */
package com.lorvaria.base.utils.magnify.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.blizzard.tool.base.activity.AbstractActivity
import com.lorvaria.base.databinding.ActivityFontSettingGuideBinding
import unnamed.DelayedTasks
import unnamed.FinishGuideTask
import unnamed.GuideClickListener

/**
 * 描述：字体大小设置教程弹窗
 */
class FontSettingGuideActivity : AbstractActivity<ActivityFontSettingGuideBinding>() {

    companion object {
        /**
         * Process-wide flag that a caller must set to true before each launch, since initData
         * resets it to false.
         */
        var fromSuccessDialog = false
    }

    override fun initView() {

        if (!fromSuccessDialog) {
            // finish() does not return early, so the window setup and click listener below still
            // run.
            finish()
        }

        window.apply {
            decorView.setPadding(0, 0, 0, 0)
            val layoutParams = attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.gravity = Gravity.BOTTOM
            // Assigned back so the changed width, height and gravity reach the window.
            window.attributes = layoutParams
        }

        binding.tvBack.setOnClickListener(GuideClickListener(this))
    }


    override fun getBinding(inflater: LayoutInflater): ActivityFontSettingGuideBinding {

        return ActivityFontSettingGuideBinding.inflate(inflater)

    }

    override fun initData() {
        DelayedTasks.postDelayed(FinishGuideTask(this), 4000L)
        fromSuccessDialog = false
    }


    override fun onBackPressed() {
        super.onBackPressed()
    }
}
