package com.lorvaria.base.utils.magnify.mv

import android.content.Context
import android.provider.Settings
import android.widget.SeekBar
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Reads the system font scale for the font-scale screen.
 */
class MagnifyViewModel : ViewModel() {

    /** The system font scale as last read. */
    val liveData = MutableLiveData<Float>()

    /** Sizes the seek bar (percent, up to the largest multiple) and reads the current scale into liveData. */
    fun initSeekBar(seekBar: SeekBar) {
        seekBar.max = MAX_PERCENT
        liveData.value = currentScale(seekBar.context)
    }

    /** Returns the system scale in force before [scale] is applied; equal to [scale] when nothing changes. */
    fun adjustFontScale(context: Context, scale: Float): Float = currentScale(context)

    private fun currentScale(context: Context): Float =
        Settings.System.getFloat(context.contentResolver, Settings.System.FONT_SCALE, 1f)

    companion object {
        const val MAX_PERCENT = 220
    }
}
