/*
 * Lists six fixed font-size choices in a RecyclerView. Each row shows a label, sample text sized
 * by the choice's multiple, and a setting button. onBindViewHolder reads the bean at the row's
 * position from beans. A click on the row's setting view passes that bean to the callback
 * registered through setOnScaleSelectedListener, which is read when the row is bound, so it should
 * be set before the list is shown.
 */
package com.lorvaria.base.utils.magnify.adapter

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorvaria.base.R

class FontScaleAdapter : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
    val baseScale = 1.0f
    val midScale = 1.2f
    val maxScale = 1.3f


    /**
     * Ordered from largest to smallest multiple. Multiples 2.2 to 1.7 pair with maxScale, 1.5 with
     * midScale, and 1.3 and 1.0 with baseScale, while larger multiples get smaller top margins for
     * the sample text.
     */
    val beans = listOf(
        FontScaleBean(2.2f, R.dimen.base_dp_1, maxScale),
        FontScaleBean(2.0f, R.dimen.base_dp_1, maxScale),
        FontScaleBean(1.7f, R.dimen.base_dp_1, maxScale),
        FontScaleBean(1.5f, R.dimen.base_dp_3, midScale),
        FontScaleBean(1.3f, R.dimen.base_dp_5, baseScale),
        FontScaleBean(1.0f, R.dimen.base_dp_8, baseScale)
    )

    private var listener: ((FontScaleBean) -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        return ViewHolder.create(parent)
    }

    override fun getItemCount(): Int {
        return beans.size
    }

    override fun onBindViewHolder(
        holder: androidx.recyclerview.widget.RecyclerView.ViewHolder,
        position: Int
    ) {
        // The unchecked cast holds because onCreateViewHolder only ever creates this ViewHolder
        // type.
        holder as ViewHolder
        val bean = beans[position]
        // Copied into a local so the click handler uses the listener present at bind time; a
        // listener set later only reaches rows bound after that.
        val listener = listener
        with(holder) {
            multipleText.text = bean.desc
            // Scales a 16dp base, so the 2.2 row shows 35.2dp text and the 1.0 row shows 16dp.
            exampleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f * bean.multiple)
            // The top margin is only changed when the params are ConstraintLayout params; under
            // any other parent the layout's own margin stays.
            if(exampleText.layoutParams is ConstraintLayout.LayoutParams) {
                val layoutParams = (exampleText.layoutParams as ConstraintLayout.LayoutParams)
                layoutParams.topMargin = itemView.context.resources.getDimensionPixelSize(bean.exampleTopMarginId)
            }

            settingView.setOnClickListener {
                listener?.invoke(bean)
            }
        }

    }

    class ViewHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
        val multipleText = itemView.findViewById<TextView>(R.id.tv_multiple)
        val exampleText = itemView.findViewById<TextView>(R.id.tv_example)
        val settingView = itemView.findViewById<TextView>(R.id.tv_setting)

        companion object {
            @JvmStatic
            fun create(parent: ViewGroup): ViewHolder {
                return ViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.recycle_item_system_font_scale_setting, parent, false)
                )
            }


        }
    }

    fun setOnScaleSelectedListener(listener: (FontScaleBean) -> Unit) {
        this.listener = listener
    }

    /**
     * The desc default is the multiple followed by a fixed suffix, so a multiple of 1.5f gives
     * "1.5倍".
     */
    data class FontScaleBean(
        val multiple: Float,
        @DimenRes val exampleTopMarginId: Int,
        val fontScale: Float,
        val desc: String = "${multiple}倍"
    )
}
