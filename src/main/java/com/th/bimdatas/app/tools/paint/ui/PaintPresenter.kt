/*
 * Runs the drawing screen. A PhotoEditor draws over the paint view's source image, which can be a
 * passed bitmap, a picked picture or a white board, and can be rotated and marked with a compass.
 * originalBitmap keeps the unrotated base, so rotation and the compass are always redrawn from it.
 * Brush settings persist in the FORM_PAINT_CONFIG preference. Watermark items are shared with
 * WatermarkFragment through the watermark_config preferences and shown live by the overlay. Saving
 * writes a PNG through PhotoEditor with a SaveImageListener, and addWatermarkToSavedImage draws
 * the watermark into a saved file and reports the result.
 */
package com.th.bimdatas.app.tools.paint.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.view.View
import com.google.gson.Gson
import com.luck.picture.lib.config.SelectMimeType
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.th.bimdatas.app.base.BaseFragmentPresenter
import com.th.bimdatas.app.forms.utils.PictureSelectorUtils
import com.th.bimdatas.app.tools.paint.model.PaintConfig
import com.th.bimdatas.network.utils.Preference
import ja.burhanrashid52.photoeditor.PhotoEditor
import ja.burhanrashid52.photoeditor.shape.ShapeBuilder
import ja.burhanrashid52.photoeditor.shape.ShapeType
import java.io.File
import java.io.FileOutputStream

/**
 * 画板：在照片（或白板）上绘制，可加指南针与水印，保存后经 mSaveSuccessBlock 交回
 * (图片路径, 文件名, 备注, 水印JSON)。
 */
class PaintPresenter() : BaseFragmentPresenter<PaintDelegate>() {

    /**
     * The bitmap is only stored here; it reaches the view in bindEvenListener.
     */
    constructor(bitmap: Bitmap) : this() {
        sourceImage = bitmap
    }

    /**
     * A non-zero azimuth makes setImageBitmap and rotateImage draw the compass.
     */
    constructor(bitmap: Bitmap, azimuth: Float) : this(bitmap) {
        currentAzimuth = azimuth
    }

    /**
     * The presenter's copy of a watermark row. It is converted field by field to and from the
     * fragment's and the overlay's own WatermarkItem types.
     */
    data class WatermarkItem(
        val id: String,
        val title: String,
        var content: String? = null,
        var enabled: Boolean = false
    )

    /**
     * Receives the image path, file name, remark and watermark JSON after a save.
     */
    var mSaveSuccessBlock: ((String, String, String?, String?) -> Unit)? = null
    var mCloseBlock: (() -> Unit)? = null
    var remarkText: String? = null
    var sourceImage: Bitmap? = null
    /**
     * Unrotated copy of the image without a compass; every rotation starts from it.
     */
    var originalBitmap: Bitmap? = null
    /**
     * Clockwise degrees from originalBitmap; always 0, 90, 180 or 270.
     */
    var currentRotation = 0f
    var currentAzimuth = 0f
    var compassAdded = false
    var watermarkOverlay: WatermarkOverlayView? = null
    /**
     * Mirrors the overlay's visibility; generateWatermarkJson reads it.
     */
    var watermarkVisible = false
    var watermarkItems: List<WatermarkItem> = emptyList()

    /**
     * Every change below replaces the stored config with a copy that differs in one field.
     */
    private var paintConfig by Preference("FORM_PAINT_CONFIG", PaintConfig(), PaintConfig::class.java)
    /**
     * Set in bindEvenListener; the button actions and applyPaintConfig use it, so none of them may
     * run before that.
     */
    private lateinit var photoEditor: PhotoEditor
    private val shapeBuilder = ShapeBuilder()

    override fun getDelegateClass(): Class<PaintDelegate> = PaintDelegate::class.java

    override fun bindEvenListener() {
        super.bindEvenListener()
        val binding = viewDelegate.mBinding
        // The editor has to exist before applyPaintConfig runs on the next line.
        photoEditor = PhotoEditor.Builder(requireContext(), binding.paintView).build()
        applyPaintConfig()
        watermarkOverlay = binding.watermarkOverlay
        loadWatermarkConfig()
        // A bitmap passed to the constructor is shown only now, because setImageBitmap skips the
        // view while none exists.
        sourceImage?.let { setImageBitmap(it) }

        // Without a close block, the fragment pops itself off the back stack.
        binding.close.onClick { mCloseBlock?.invoke() ?: popBackStack() }
        binding.image.onClick {
            PictureSelectorUtils.create(this, requireContext(), SelectMimeType.ofImage(), 1, MediaResultListener(this))
        }
        binding.whiteBoard.onClick {
            // The white board takes the paint view's current size, so the view must already be
            // laid out; a zero width or height makes createBitmap throw.
            val white = Bitmap.createBitmap(binding.paintView.width, binding.paintView.height, Bitmap.Config.ARGB_8888)
            white.eraseColor(Color.WHITE)
            // Setting originalBitmap to the white bitmap lets rotation work on the white board;
            // existing drawings are cleared and no compass is drawn.
            sourceImage = null
            originalBitmap = white
            currentRotation = 0f
            photoEditor.clearAllViews()
            binding.paintView.source.setImageBitmap(white)
            updateImageBounds()
        }
        binding.shape.onClick {
            val shapeFragment = ShapeFragment()
            // Each change stores the new field and re-applies the config, which also switches back
            // to brush drawing mode.
            shapeFragment.setPropertiesChangeListener(object : ShapeFragment.Properties {
                override fun onColorChanged(colorCode: Int, position: Int) {
                    paintConfig = paintConfig.copy(color = colorCode, colorAdapterPosition = position)
                    applyPaintConfig()
                }

                override fun onOpacityChanged(opacity: Int) {
                    paintConfig = paintConfig.copy(opacity = opacity)
                    applyPaintConfig()
                }

                override fun onShapeSizeChanged(shapeSize: Int) {
                    paintConfig = paintConfig.copy(size = shapeSize)
                    applyPaintConfig()
                }

                override fun onShapePicked(shapeType: ShapeType) {
                    paintConfig = paintConfig.copy(type = shapeType)
                    applyPaintConfig()
                }
            })
            shapeFragment.show(childFragmentManager, shapeFragment.javaClass.simpleName)
        }
        // Re-applying the saved config switches back to the brush, for example after the eraser.
        binding.setting.onClick { applyPaintConfig() }
        binding.eraser.onClick { photoEditor.brushEraser() }
        binding.undo.onClick { photoEditor.undo() }
        binding.redo.onClick { photoEditor.redo() }
        binding.clear.onClick { photoEditor.clearAllViews() }
        binding.rotate.onClick { rotateImage() }
        binding.watermark.onClick {
            val watermarkFragment = WatermarkFragment()
            watermarkFragment.setPaintPresenter(this)
            watermarkFragment.setWatermarkChangeListener(WatermarkChangeListener(this))
            watermarkFragment.show(childFragmentManager, watermarkFragment.javaClass.simpleName)
        }
        binding.remark.onClick { showRemarkDialog() }
        binding.save.onClick { saveImage() }
        // Layout changes move the displayed image, so the watermark bounds are recomputed.
        binding.paintView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> updateImageBounds() }
    }

    /** 以保存的画笔配置（形状、颜色、粗细、透明度）进入绘制 */
    private fun applyPaintConfig() {
        val config = paintConfig
        photoEditor.setBrushDrawingMode(true)
        photoEditor.setShape(
            shapeBuilder.withShapeType(config.type)
                .withShapeColor(config.color)
                .withShapeSize(config.size.toFloat())
                .withShapeOpacity(config.opacity)
        )
    }

    fun setImageBitmap(bitmap: Bitmap) {
        sourceImage = bitmap
        // An immutable copy becomes the rotation base; neither rotation nor compass drawing
        // modifies it.
        originalBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false)
        currentRotation = 0f
        compassAdded = false
        // Without a view, only the state is stored.
        if (view == null) return
        viewDelegate.mBinding.paintView.source.setImageBitmap(bitmap)
        // An azimuth of exactly 0 counts as no azimuth, so a shot facing due north gets no
        // compass.
        if (currentAzimuth != 0f) {
            addCompassToImage()
        }
        updateImageBounds()
    }

    private fun rotateImage() {
        val base = originalBitmap ?: return
        // Each tap adds 90 degrees, wrapping 270 back to 0. The total angle is applied to the
        // clean base, so the compass drawn for the previous rotation is discarded.
        currentRotation = (currentRotation + 90f) % 360f
        val matrix = Matrix().apply { postRotate(currentRotation) }
        // filter=true smooths the resampling; at 90 and 270 degrees the result swaps width and
        // height.
        val rotated = Bitmap.createBitmap(base, 0, 0, base.width, base.height, matrix, true)
        viewDelegate.mBinding.paintView.source.setImageBitmap(rotated)
        compassAdded = false
        if (currentAzimuth != 0f) {
            addCompassToImage()
        }
        updateImageBounds()
    }

    /** 在图片右上角画指南针：指针指向正北（按拍摄方位角反向旋转），旁注方位角 */
    fun addCompassToImage() {
        // Works on a mutable copy of the bitmap now shown, not of originalBitmap, so it must
        // follow a fresh display of the clean or rotated image.
        val source = viewDelegate.mBinding.paintView.source
        val shown = (source.drawable as? BitmapDrawable)?.bitmap ?: return
        val bitmap = shown.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(bitmap)
        // Example: a 1200x900 image gives radius 75, centre (1087.5, 112.5), stroke 7.5 and text
        // size 37.5.
        val radius = minOf(bitmap.width, bitmap.height) / 12f
        val cx = bitmap.width - radius * 1.5f
        val cy = radius * 1.5f
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = radius / 10f
            color = Color.WHITE
        }
        canvas.drawCircle(cx, cy, radius, paint)
        canvas.save()
        // Rotating the canvas by the negative azimuth turns the needle toward north: at azimuth 90
        // the needle points left.
        canvas.rotate(-currentAzimuth, cx, cy)
        paint.color = Color.RED
        canvas.drawLine(cx, cy, cx, cy - radius, paint)
        paint.style = Paint.Style.FILL
        paint.textSize = radius / 2f
        paint.textAlign = Paint.Align.CENTER
        canvas.drawText("N", cx, cy - radius - paint.strokeWidth, paint)
        // Restoring the canvas before the label keeps the degree text upright below the circle.
        canvas.restore()
        paint.color = Color.WHITE
        canvas.drawText("${currentAzimuth.toInt()}°", cx, cy + radius + paint.textSize, paint)
        source.setImageBitmap(bitmap)
        compassAdded = true
    }

    /** 水印只画在图片实际显示的区域内 */
    fun updateImageBounds() {
        val paintView = viewDelegate.mBinding.paintView
        val source = paintView.source
        // Nothing is updated until an image is set.
        val drawable = source.drawable ?: return
        // Maps the drawable's intrinsic rectangle through the image view's matrix to find where
        // the image is drawn, then shifts it by both views' offsets into the coordinates of
        // paintView's parent.
        val rect = RectF(0f, 0f, drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
        source.imageMatrix.mapRect(rect)
        rect.offset((paintView.left + source.left).toFloat(), (paintView.top + source.top).toFloat())
        watermarkOverlay?.setImageBounds(rect)
    }

    /** 水印配置与 WatermarkFragment 共用 "watermark_config" */
    private fun loadWatermarkConfig() {
        // Items are replaced only when JSON is stored; visibility defaults to true when nothing
        // was saved.
        val sharedPref = requireContext().getSharedPreferences("watermark_config", Context.MODE_PRIVATE)
        sharedPref.getString("watermark_items", null)?.let {
            watermarkItems = Gson().fromJson(it, WatermarkItemListType().type)
        }
        updateWatermarkVisibility(sharedPref.getBoolean("watermark_visible", true))
        updateWatermarkContent()
    }

    /**
     * The JVM name avoids a clash with the getter that the watermarkItems property already
     * generates.
     */
    @JvmName("watermarkItemsCopy")
    fun getWatermarkItems(): List<WatermarkItem> = watermarkItems.toList()

    fun syncWatermarkItems(items: List<WatermarkFragment.WatermarkItem>) {
        // Takes the fragment's edits and refreshes the overlay immediately.
        watermarkItems = items.map { WatermarkItem(it.id, it.title, it.content, it.enabled) }
        updateWatermarkContent()
    }

    fun updateWatermarkVisibility(visible: Boolean) {
        watermarkVisible = visible
        watermarkOverlay?.setWatermarkVisible(visible)
    }

    fun updateWatermarkContent() {
        watermarkOverlay?.updateWatermarkItems(watermarkItems.map {
            WatermarkOverlayView.WatermarkItem(it.id, it.title, it.content, it.enabled)
        })
    }

    /** 显示中的水印项，"标题" 到 "内容"；水印关闭时为 null */
    fun generateWatermarkJson(): String? {
        if (!watermarkVisible) return null
        val map = linkedMapOf<String, String>()
        // Only enabled items are kept, in list order. A later item with the same title overwrites
        // the earlier value, and missing content becomes an empty string. For example, enabled
        // items ("Site", "A1") and ("Note", null) give {"Site":"A1","Note":""}.
        watermarkItems.filter { it.enabled }.forEach { map[it.title] = it.content ?: "" }
        return Gson().toJson(map)
    }

    /** 把水印画进已保存的图片，再交回结果 */
    fun addWatermarkToSavedImage(imagePath: String, fileName: String, tip: QMUITipDialog) {
        // An unreadable file makes decodeFile return null, and the copy call then throws.
        val bitmap = BitmapFactory.decodeFile(imagePath).copy(Bitmap.Config.ARGB_8888, true)
        val overlay = WatermarkOverlayView(requireContext())
        overlay.updateWatermarkItems(watermarkItems.map {
            WatermarkOverlayView.WatermarkItem(it.id, it.title, it.content, it.enabled)
        })
        // Forced visible regardless of the on-screen toggle. Measuring and laying it out at the
        // bitmap's size lets it draw without being attached to a window.
        overlay.setWatermarkVisible(true)
        overlay.measure(
            View.MeasureSpec.makeMeasureSpec(bitmap.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(bitmap.height, View.MeasureSpec.EXACTLY)
        )
        overlay.layout(0, 0, bitmap.width, bitmap.height)
        overlay.draw(Canvas(bitmap))
        // The file is overwritten in place as lossless PNG, for which the quality value of 100 has
        // no effect.
        FileOutputStream(imagePath).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        mSaveSuccessBlock?.invoke(imagePath, fileName, remarkText, generateWatermarkJson())
        // The tip is dismissed only after the callback returns.
        tip.dismiss()
    }

    private fun showRemarkDialog() {
        val builder = QMUIDialog.EditTextDialogBuilder(requireContext())
        // Confirming replaces remarkText with the field's text, even when it is empty; cancelling
        // keeps the previous remark.
        builder.setTitle("备注")
            .setDefaultText(remarkText)
            .addAction("取消") { dialog, _ -> dialog.dismiss() }
            .addAction("确定") { dialog, _ ->
                remarkText = builder.editText.text.toString()
                dialog.dismiss()
            }
            .show()
    }

    private fun saveImage() {
        val tip = QMUITipDialog.Builder(context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("保存中")
            .create()
        tip.show()
        // Images go into an Images folder under the app's external files directory, named by the
        // current milliseconds.
        val dir = File(requireContext().getExternalFilesDir(null)?.absolutePath + "/Images")
        dir.mkdirs()
        val fileName = "${System.currentTimeMillis()}.png"
        // Saving is asynchronous; the loading tip stays up until it is dismissed, for example in
        // addWatermarkToSavedImage.
        photoEditor.saveAsFile(File(dir, fileName).absolutePath, SaveImageListener(this, fileName, tip))
    }
}
