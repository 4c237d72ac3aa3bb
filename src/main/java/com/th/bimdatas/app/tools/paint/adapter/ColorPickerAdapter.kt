/*
 * Shows colour swatches in a RecyclerView and reports a tapped swatch's colour and position to a
 * listener. The colour list comes from the caller or from getDefaultColors and is fixed for the
 * adapter's life. Selection is held in two fields. selectedPosition tells onBindViewHolder where
 * to draw the highlighted border. clickedView is the swatch that currently carries the border, and
 * a tap resets it to white before highlighting the new one. Swatch views must be QMUIRoundButton,
 * since both clicking and binding cast to it.
 */
package com.th.bimdatas.app.tools.paint.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.th.bimdatas.R

class ColorPickerAdapter : RecyclerView.Adapter<ColorPickerAdapter.ViewHolder> {

    private var context: Context
    private var inflater: LayoutInflater
    private var onColorPickerClickListener: OnColorPickerClickListener? = null
    /**
     * Swatch view that currently has the main_color border. Binding the selected position
     * reassigns it to whichever recycled view now shows that colour.
     */
    var clickedView: View? = null
    /**
     * Starts as NO_POSITION, so no swatch is highlighted until the first tap.
     */
    private var selectedPosition = RecyclerView.NO_POSITION
    private val colorPickerColors: List<Int>

    constructor(context: Context, colorPickerColors: List<Int>) {
        this.context = context
        this.inflater = LayoutInflater.from(context)
        this.colorPickerColors = colorPickerColors
    }

    constructor(context: Context) {
        this.context = context
        this.inflater = LayoutInflater.from(context)
        // The colours are resolved to ints once, here at construction.
        this.colorPickerColors = getDefaultColors(context)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var colorPickerView: View

        init {
            // This view is the swatch, and the rest of the adapter casts it to QMUIRoundButton.
            colorPickerView = itemView.findViewById(R.id.view)
        }
    }

    fun setOnColorPickerClickListener(onColorPickerClickListener: OnColorPickerClickListener?) {
        this.onColorPickerClickListener = onColorPickerClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = inflater.inflate(R.layout.item_color_picker, parent, false)

        val holder = ViewHolder(view)

        // A 3 dp border width in pixels, captured by this holder's click handler.
        var strokeWidth = QMUIDisplayHelper.dp2px(context, 3);
        // The handler is attached once per holder rather than on every bind. It reads
        // layoutPosition at tap time, so it never uses a position captured when the holder was
        // bound.
        holder.colorPickerView.onClick {
            clickedView?.let {
                (it as QMUIRoundButton).setStrokeData(
                    strokeWidth, ContextCompat.getColorStateList(
                        context,
                        R.color.white
                    )
                )
            }
            clickedView = it
            (it as QMUIRoundButton).setStrokeData(
                strokeWidth, ContextCompat.getColorStateList(
                    context, R.color.main_color
                )
            )
            val position = holder.layoutPosition
            // Storing the position lets onBindViewHolder redraw the highlight when this swatch is
            // recycled and bound again.
            selectedPosition = position
            // The highlight moves even when no listener is set; only the callback is skipped.
            if (onColorPickerClickListener != null) {
                onColorPickerClickListener!!.onColorPickerClickListener(
                    colorPickerColors[position],
                    position
                )
            }
        }

        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The colour and the border for the current selection are bound.
        holder.colorPickerView.setBackgroundColor(colorPickerColors[position])
        // Every bind sets the stroke explicitly to white or main_color. Without this, a recycled
        // view that once had the highlight would keep it while showing another colour.
        val selected = position == selectedPosition
        if (selected) {
            clickedView = holder.colorPickerView
        }
        (holder.colorPickerView as QMUIRoundButton).setStrokeData(
            QMUIDisplayHelper.dp2px(context, 3), ContextCompat.getColorStateList(
                context, if (selected) R.color.main_color else R.color.white
            )
        )
    }

    override fun getItemCount(): Int {
        return colorPickerColors.size
    }

    /**
     * Receives the resolved colour int, not a resource id, together with its index in the list.
     */
    interface OnColorPickerClickListener {
        fun onColorPickerClickListener(colorCode: Int, position: Int)
    }

    companion object {

        /**
         * Resolves each resource to a colour int in this fixed order. The order sets the positions
         * reported to the listener and stored in selectedPosition.
         */
        fun getDefaultColors(context: Context): List<Int> {
            val colorsId: MutableList<Int> = ArrayList()
            colorsId.add(ContextCompat.getColor(context, R.color.main_color))
            colorsId.add(ContextCompat.getColor(context, R.color.app_color_red))
            colorsId.add(ContextCompat.getColor(context, R.color.colorPrimary))
            colorsId.add(ContextCompat.getColor(context, R.color.colorPrimaryDark))
            colorsId.add(ContextCompat.getColor(context, R.color.colorAccent))
            colorsId.add(ContextCompat.getColor(context, R.color.app_color_theme_1))
            colorsId.add(ContextCompat.getColor(context, R.color.app_color_theme_2))
            colorsId.add(ContextCompat.getColor(context, R.color.app_color_theme_3))
            colorsId.add(ContextCompat.getColor(context, R.color.app_color_theme_4))
            colorsId.add(ContextCompat.getColor(context, R.color.app_color_theme_5))
            colorsId.add(ContextCompat.getColor(context, R.color.app_color_theme_6))
            colorsId.add(ContextCompat.getColor(context, R.color.app_color_theme_7))
            colorsId.add(ContextCompat.getColor(context, R.color.app_color_theme_8))
            colorsId.add(ContextCompat.getColor(context, R.color.app_color_theme_9))
            colorsId.add(ContextCompat.getColor(context, R.color.app_color_grey))
            colorsId.add(ContextCompat.getColor(context, R.color.app_color_black))
            colorsId.add(ContextCompat.getColor(context, R.color.app_color_f6))
            colorsId.add(ContextCompat.getColor(context, R.color.app_color_fa))
            colorsId.add(ContextCompat.getColor(context, R.color.app_color_divider))
            colorsId.add(ContextCompat.getColor(context, R.color.app_color_c51))
            colorsId.add(ContextCompat.getColor(context, R.color.app_color_green))
            colorsId.add(ContextCompat.getColor(context, R.color.app_color_53575e))
            colorsId.add(ContextCompat.getColor(context, R.color.app_color_white))
            colorsId.add(ContextCompat.getColor(context, R.color.app_color_white_transparent))
            colorsId.add(ContextCompat.getColor(context, R.color.app_color_blue_1))
            colorsId.add(ContextCompat.getColor(context, R.color.app_color_9b))
            colorsId.add(ContextCompat.getColor(context, R.color.app_color_e0ff6100))
            return colorsId
        }
    }
}
