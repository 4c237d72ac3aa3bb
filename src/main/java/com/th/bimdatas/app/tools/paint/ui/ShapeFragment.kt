/*
 * Bottom sheet for picking a drawing shape, stroke size, opacity and color, starting from the
 * PaintConfig saved in preferences. The shape buttons, the two seek bars and the color row report
 * through the Properties listener, but only when the new value differs from the saved config.
 * Restoring saved values at the end of onViewCreated runs through the same handlers, so matching
 * values stay silent. Changes made while no listener is set are dropped.
 */
package com.th.bimdatas.app.tools.paint.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.th.bimdatas.R
import com.th.bimdatas.app.tools.paint.adapter.ColorPickerAdapter
import com.th.bimdatas.app.tools.paint.model.PaintConfig
import com.th.bimdatas.databinding.FragmentShapeSelectBinding
import com.th.bimdatas.network.utils.Preference
import ja.burhanrashid52.photoeditor.shape.ShapeType

class ShapeFragment: BottomSheetDialogFragment() {

    private var mProperties: Properties? = null
    /**
     * Read from preferences under FORM_PAINT_CONFIG with a default PaintConfig(), and never
     * assigned in this class. Every comparison below is therefore against the saved config, not
     * the latest pick.
     */
    internal var paintConfig by Preference("FORM_PAINT_CONFIG", PaintConfig(), PaintConfig::class.java)
        private set
    /**
     * The button currently outlined in the main color; setShapeType resets it to a white stroke
     * before outlining the next one.
     */
    var clickedView: View? = null

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_shape_select, container, false)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mBinding = FragmentShapeSelectBinding.bind(view)

        mBinding.brush.onClick {
            setShapeType(it, ShapeType.Brush)
        }

        mBinding.line.onClick {
            setShapeType(it, ShapeType.Line)
        }

        mBinding.oval.onClick {
            setShapeType(it, ShapeType.Oval)
        }

        mBinding.rectangle.onClick {
            setShapeType(it, ShapeType.Rectangle)
        }

        mBinding.shapeSize.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                mBinding.sizeText.text = progress.toString()
                // Positions the value label above the thumb. For example, with width 500 and max
                // 100, progress 50 is below 75, so ratio is 500/99 ≈ 5.05 and the offset is about
                // 252. Progress 80 uses 500/105 ≈ 4.76, giving an offset of about 381.
                val ratio = if (progress < mBinding.shapeSize.max * 3 / 4) {
                    mBinding.shapeSize.width / (mBinding.shapeSize.max-1).toFloat()
                } else {
                    mBinding.shapeSize.width / (mBinding.shapeSize.max * 1.05f)
                }
                mBinding.sizeText.x = (mBinding.shapeSize.left - mBinding.sizeText.width / 2 + ratio * progress)

                // Values equal to the saved size send nothing, so restoring progress from the
                // config below produces no callback.
                if (paintConfig.size != progress) {
                    mProperties?.onShapeSizeChanged(progress)
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        mBinding.shapeOpacity.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                mBinding.opacityText.text = progress.toString()
                val ratio = if (progress < mBinding.shapeSize.max * 3 / 4) {
                    mBinding.shapeOpacity.width / (mBinding.shapeOpacity.max).toFloat()
                } else {
                    mBinding.shapeOpacity.width / (mBinding.shapeOpacity.max * 1.05f)
                }
                mBinding.opacityText.x = (mBinding.shapeOpacity.left - mBinding.opacityText.width / 2 + ratio * progress)

                if (paintConfig.opacity != progress) {
                    mProperties?.onOpacityChanged(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        // Horizontal color row; setHasFixedSize tells RecyclerView that adapter changes do not
        // alter its size.
        val llm = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        mBinding.color.layoutManager = llm
        mBinding.color.setHasFixedSize(true)
        val coloPickerAdapter = ColorPickerAdapter(requireContext())
        coloPickerAdapter.setOnColorPickerClickListener(object : ColorPickerAdapter.OnColorPickerClickListener {
            override fun onColorPickerClickListener(colorCode: Int, position: Int) {
                // The swatch updates on every click, but onColorChanged fires only for a color
                // other than the saved one, together with its list position.
                mBinding.selectedColor.setBackgroundColor(colorCode)

                if (paintConfig.color != colorCode) {
                    mProperties?.onColorChanged(colorCode, position)
                }

            }
        })
        mBinding.color.adapter = coloPickerAdapter

        // Any other saved type falls back to Rectangle. Because that differs from the saved type,
        // onShapePicked(Rectangle) is then sent.
        when (paintConfig.type) {
            ShapeType.Brush -> setShapeType(mBinding.brush, ShapeType.Brush)
            ShapeType.Line -> setShapeType(mBinding.line, ShapeType.Line)
            ShapeType.Oval -> setShapeType(mBinding.oval, ShapeType.Oval)
            else -> setShapeType(mBinding.rectangle, ShapeType.Rectangle)
        }

        // Setting progress runs onProgressChanged, which also places the labels. The bars may not
        // be measured yet, so their width can still be 0 at this point.
        mBinding.shapeSize.progress = paintConfig.size
        mBinding.shapeOpacity.progress = paintConfig.opacity
        mBinding.selectedColor.setBackgroundColor(paintConfig.color)
        // Scrolls the color row to the saved position so the saved color is in view.
        mBinding.color.scrollToPosition(paintConfig.colorAdapterPosition)
    }

    /**
     * Moves the 8dp highlight stroke from the previous button to v, then reports mType only when
     * it differs from the saved type. Both views are cast to QMUIRoundButton, so any other view
     * type throws.
     */
    @SuppressLint("ResourceAsColor")
    private fun setShapeType(v: View, mType: ShapeType) {
        val stroke = QMUIDisplayHelper.dp2px(context, 8)
        clickedView?.let { (it as QMUIRoundButton).setStrokeData(stroke, ContextCompat.getColorStateList(requireContext(),
            R.color.white)) }
        clickedView = v
        (v as QMUIRoundButton).setStrokeData(stroke, ContextCompat.getColorStateList(requireContext(), R.color.main_color))

        // Notify the listener only when the shape type actually changes
        if (paintConfig.type != mType) {
            mProperties?.onShapePicked(mType)
        }
    }

    fun setPropertiesChangeListener(properties: Properties?) {
        mProperties = properties
    }

    /**
     * Each callback is sent only for a value that differs from the saved PaintConfig.
     */
    interface Properties {
        fun onColorChanged(colorCode: Int, position: Int)
        fun onOpacityChanged(opacity: Int)
        fun onShapeSizeChanged(shapeSize: Int)
        fun onShapePicked(shapeType: ShapeType)
    }
}
