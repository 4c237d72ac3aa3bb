/*
 * Shows terrain layers in QMUI's sticky-section list, with one header row per layer group and one
 * item row per layer, and reflects each layer's download or transform status. Headers are inflated
 * from item_route_list and items from item_terrain_download. On bind, the item's status decides
 * which of the download icon, progress button, eye icon and more button are shown, and what
 * progress and label the button carries. Taps go out through the two nullable callback fields,
 * which the owner sets. While a layer is transforming, its item gets a progressBlock lambda that
 * redraws the row, guarded by a view tag tying the row to that item.
 */
package com.th.bimdatas.app.terrain.ui

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.widget.section.QMUISection
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter
import com.th.bimdatas.R
import com.th.bimdatas.app.terrain.model.TerrainPageItem
import com.th.bimdatas.db.wcdb.app.entity.TerrainStatus
import com.th.bimdatas.utils.downloadButton.DownloadProgressButton

/**支持粘性头部的地形图层树类
 *
 */
class TerraninPageAdapter(
    val context: Context
) : QMUIStickySectionAdapter<TerrainPageItem, TerrainPageItem, TerraninPageAdapter.ViewHolder>(false) {

    /**
     * Called when an item's more button is tapped, with the tapped view, the item's section and
     * the section item itself. It stays null until the owner assigns it, and while null the tap
     * does nothing.
     */
    var mMoreClickBlock: ((view:View,section: QMUISection<TerrainPageItem, TerrainPageItem>?, item: TerrainPageItem) -> Unit)? = null

    /**
     * Called when a header's eye or download icon is tapped. The first argument is the adapter
     * position given to onBindSectionHeader, and the second is the section. While null the tap
     * does nothing.
     */
    var mSectionEndIconClick: ((sectionIndex: Int, section: QMUISection<TerrainPageItem, TerrainPageItem>?) -> Unit)? = null


    /**
     * Every accessor runs findViewById on each call, so it returns whatever the current row layout
     * holds for that id. Header rows and item rows share this one holder class, so each bind
     * method uses only the accessors that match its layout.
     */
    class ViewHolder(private val view: View) : QMUIStickySectionAdapter.ViewHolder(view) {

        fun startIcon(): ImageView = view.findViewById<ImageView>(R.id.start_icon)
        fun endIcon(): ImageView = view.findViewById<ImageView>(R.id.end_icon)
        fun visible(): ImageView = view.findViewById<ImageView>(R.id.route_check)
        fun tip(): TextView = view.findViewById<TextView>(R.id.type_tree_tip)
        fun name(): TextView = view.findViewById<TextView>(R.id.type_tree_name)


        fun layerCodeName(): TextView = view.findViewById<TextView>(R.id.layer_code)
        fun layerCodeCount(): TextView = view.findViewById<TextView>(R.id.layer_code_count)
        fun layerCodeColor(): View = view.findViewById<View>(R.id.terrain_color)
        /**
         * This looks up the same id as endIcon; it refers to the end icon of the item layout
         * rather than of the header layout.
         */
        fun layerCodeDownload(): ImageView = view.findViewById<ImageView>(R.id.end_icon)
        fun layerCodeMore(): ImageView = view.findViewById<ImageView>(R.id.terrain_more)
        fun layerCodeCheck(): ImageView = view.findViewById<ImageView>(R.id.terrain_check)
        fun layerCodeProgress(): DownloadProgressButton = view.findViewById<DownloadProgressButton>(R.id.terrain_download_progress)
        fun layerCodeContainer(): View = view.findViewById<View>(R.id.terrain_container)


        /**
         * The typed getters below cast this nullable lookup. A missing id gives null, but a view
         * of another type throws ClassCastException.
         */
        fun getView(viewId: Int): View? {
            return view.findViewById<View>(viewId)
        }

        fun getTextView(viewId: Int): TextView? {
            return getView(viewId) as TextView?
        }

        fun getButton(viewId: Int): Button? {
            return getView(viewId) as Button?
        }

        fun getImageView(viewId: Int): ImageView? {
            return getView(viewId) as ImageView?
        }

        fun getImageButton(viewId: Int): ImageButton? {
            return getView(viewId) as ImageButton?
        }

        fun getEditText(viewId: Int): EditText? {
            return getView(viewId) as EditText?
        }

        fun getView(): View {
            return view
        }

    }

    override fun onBindSectionHeader(
        holder: ViewHolder?,
        position: Int,
        section: QMUISection<TerrainPageItem, TerrainPageItem>?
    ) {
        // An empty section (itemCount 0) or a null section is treated the same way: the fold arrow
        // becomes invisible, the end icon shows, and the eye/download icon is hidden. With one or
        // more items, the reverse holds.
        holder?.name()?.text = section?.header?.item?.layerGroup
        holder?.startIcon()?.apply {
            visibility =
                if (section?.itemCount ?: 0 > 0) View.VISIBLE else View.INVISIBLE
        }
        holder?.endIcon()?.apply {
            visibility = if (section?.itemCount ?: 0 > 0) View.GONE else View.VISIBLE
        }
        holder?.visible()?.apply {
            visibility =
                (if (section?.itemCount ?: 0 > 0) View.VISIBLE else View.GONE)
        }

        // Any header status other than TransformFinish shows the cloud-download drawable. Once
        // transformed, the header shows the open or closed eye depending on isVisible.
        holder?.visible()?.apply {
            setImageResource(
                if (section?.header?.item?.status != TerrainStatus.TransformFinish) {
                    R.drawable.ic_cloud_download

                } else {
                    if (section?.header?.item?.isVisible == true) {
                        R.drawable.eye_open_all
                    } else {
                        R.drawable.eye_close_all
                    }
                }
            )
        }
        // The listener captures this bind's position and section, so every rebind attaches the
        // current ones.
        holder?.visible()?.onClick {
            mSectionEndIconClick?.invoke(position, section)
        }
        // The tip text is always hidden for headers. The arrow rotation below is 0 degrees when
        // the section is folded and 90 degrees when it is expanded.
        holder?.tip()?.visibility = View.GONE
        // 展开、折叠对应不同的icon
        holder?.startIcon()?.rotation = if (section?.isFold == true) 0f else 90f
    }

    override fun onBindSectionItem(
        holder: ViewHolder?,
        position: Int,
        section: QMUISection<TerrainPageItem, TerrainPageItem>?,
        itemIndex: Int
    ) {
        val data = section?.getItemAt(itemIndex)
        if (data != null) {
            // Holders are recycled, so these defaults are restored on every bind before the status
            // branch changes them. Without this, a hidden check icon, a shown more button or a 0.5
            // alpha from a previous layer would carry over.
            holder?.layerCodeCheck()?.visibility = View.VISIBLE
            holder?.layerCodeMore()?.visibility = View.GONE
            holder?.layerCodeContainer()?.alpha = 1f
            // Tags the row with the layer it now shows. progressBlock compares this tag by
            // identity, so a recycled row that shows another layer is not overwritten.
            holder?.getView()?.setTag(R.id.terrain_container, data.item)

            when (data.item.status) {
                TerrainStatus.Unset -> {
                    holder?.layerCodeDownload()?.visibility = View.VISIBLE
                    holder?.layerCodeProgress()?.visibility = View.GONE
                    holder?.layerCodeProgress()?.setProgress(0f)
                    // Progress is a percentage computed with float division: downloadedNum 30 of
                    // totalNum 120 gives 30 / 120 * 100 = 25.
                    holder?.layerCodeProgress()?.setProgress(data.item.downloadedNum.toFloat() / data.item.totalNum.toFloat() * 100f)
                }
                TerrainStatus.Wait -> {
                    holder?.layerCodeDownload()?.visibility = View.GONE
                    holder?.layerCodeProgress()?.visibility = View.VISIBLE
                    holder?.layerCodeProgress()?.state = 3
                    holder?.layerCodeProgress()?.setCurrentText("等待")
                    holder?.layerCodeProgress()?.setProgress(data.item.downloadedNum.toFloat() / data.item.totalNum.toFloat() * 100f)
                }
                TerrainStatus.Run -> {
                    holder?.layerCodeDownload()?.visibility = View.GONE
                    holder?.layerCodeProgress()?.visibility = View.VISIBLE
                    holder?.layerCodeProgress()?.state = 1
                    // The running download sets its "下载:" label and percentage in a single call
                    // instead of using setCurrentText.
                    holder?.layerCodeProgress()?.setProgressText(
                        "下载:",
                        data.item.downloadedNum.toFloat() / data.item.totalNum.toFloat() * 100f,
                        true
                    )

                }
                TerrainStatus.Paused -> {
                    holder?.layerCodeDownload()?.visibility = View.GONE
                    holder?.layerCodeProgress()?.visibility = View.VISIBLE
                    holder?.layerCodeProgress()?.state = 2
                    holder?.layerCodeProgress()?.setCurrentText("继续")
                    holder?.layerCodeProgress()?.setProgress(data.item.downloadedNum.toFloat() / data.item.totalNum.toFloat() * 100f)
                }
                TerrainStatus.Failed -> {
                    holder?.layerCodeDownload()?.visibility = View.GONE
                    holder?.layerCodeProgress()?.visibility = View.VISIBLE
                    holder?.layerCodeProgress()?.state = 2
                    holder?.layerCodeProgress()?.setCurrentText("重试")
                    holder?.layerCodeProgress()?.setProgress(data.item.downloadedNum.toFloat() / data.item.totalNum.toFloat() * 100f)
                }
                TerrainStatus.Finish -> {
                    holder?.layerCodeDownload()?.visibility = View.GONE
                    holder?.layerCodeProgress()?.visibility = View.VISIBLE
                    holder?.layerCodeProgress()?.state = 2
                    holder?.layerCodeProgress()?.setCurrentText("启动转换")
                    holder?.layerCodeProgress()?.setProgress(data.item.downloadedNum.toFloat() / data.item.totalNum.toFloat() * 100f)
                }
                TerrainStatus.TransformWait -> {
                    holder?.layerCodeDownload()?.visibility = View.GONE
                    holder?.layerCodeProgress()?.visibility = View.VISIBLE
                    holder?.layerCodeProgress()?.state = 3
                    holder?.layerCodeProgress()?.setCurrentText("等待转换")
                    // The transform states measure progress with transformedNum over totalNum, not
                    // downloadedNum. For example, 60 of 120 gives 50.
                    holder?.layerCodeProgress()?.setProgress(data.item.transformedNum.toFloat() / data.item.totalNum.toFloat() * 100f)
                }
                TerrainStatus.TransformRun -> {
                    holder?.layerCodeDownload()?.visibility = View.GONE
                    holder?.layerCodeProgress()?.visibility = View.VISIBLE
                    holder?.layerCodeProgress()?.state = 1
                    holder?.layerCodeProgress()?.setProgress(data.item.transformedNum.toFloat() / data.item.totalNum.toFloat() * 100f)

                    holder?.layerCodeProgress()?.setCurrentText("转换中...")
                    // The label is written directly here only when no block was set on an earlier
                    // bind. After that, the block just below replaces any previous one.
                    if (data.item.progressBlock == null) {
                        holder?.layerCodeProgress()?.setProgressText(
                            "转换:",
                            data.item.transformedNum.toFloat() / data.item.totalNum.toFloat() * 100f,
                            false
                        )
                    }
                    // The block redraws the transform label only while the section is expanded and
                    // this holder is still tagged with the same item object. Its caller is whoever
                    // invokes progressBlock after updating transformedNum.
                    data.item.progressBlock = {
                        if (!section?.isFold!! && holder?.getView()?.getTag(R.id.terrain_container) === data.item) {
                            holder?.layerCodeProgress()?.setProgressText(
                                "转换:",
                                data.item.transformedNum.toFloat() / data.item.totalNum.toFloat() * 100f,
                                false
                            )
                        }
                    }
                }
                TerrainStatus.TransformPaused -> {
                    holder?.layerCodeDownload()?.visibility = View.GONE
                    holder?.layerCodeProgress()?.visibility = View.VISIBLE
                    holder?.layerCodeProgress()?.state = 2
                    holder?.layerCodeProgress()?.setCurrentText("继续")
                    holder?.layerCodeProgress()?.setProgress(data.item.transformedNum.toFloat() / data.item.totalNum.toFloat() * 100f)
                }
                TerrainStatus.TransformFailed -> {
                    holder?.layerCodeDownload()?.visibility = View.GONE
                    holder?.layerCodeProgress()?.visibility = View.VISIBLE
                    holder?.layerCodeProgress()?.state = 2
                    holder?.layerCodeProgress()?.setCurrentText("重试")
                    holder?.layerCodeProgress()?.setProgress(data.item.transformedNum.toFloat() / data.item.totalNum.toFloat() * 100f)
                }
                // A fully transformed layer hides both the download icon and the progress button.
                // Its check icon becomes an eye, its more button appears, and the row is drawn at
                // half alpha when the layer is hidden.
                TerrainStatus.TransformFinish -> {
                    holder?.layerCodeDownload()?.visibility = View.GONE
                    holder?.layerCodeProgress()?.visibility = View.GONE
                    holder?.layerCodeCheck()?.setImageResource(
                        if (data.item.isVisible) R.drawable.eye_open_all else R.drawable.eye_close_all
                    )
                    holder?.layerCodeMore()?.visibility = View.VISIBLE
                    holder?.layerCodeContainer()?.alpha = if (!data.item.isVisible) 0.5f else 1f
                }
                else -> {
                    holder?.layerCodeDownload()?.visibility = View.VISIBLE
                    holder?.layerCodeProgress()?.visibility = View.GONE
                    holder?.layerCodeMore()?.visibility = View.GONE
                }
            }

            holder?.layerCodeName()?.text = data.item.layerCode
            val color = data.item.color
            // A null or blank color leaves the swatch white. Otherwise the string must be in a
            // form Color.parseColor accepts, such as "#FF0000".
            if (!color.isNullOrBlank()) {
                holder?.layerCodeColor()?.setBackgroundColor(Color.parseColor(color))
            } else {
                holder?.layerCodeColor()?.setBackgroundColor(Color.WHITE)
            }
            // For example, totalNum 120 and level 3 produce "(120条，3级)".
            holder?.layerCodeCount()?.text =
                "(${data.item.totalNum}条，${data.item.level}级)"
            // The listener captures this bind's section and item, so the callback always receives
            // the layer that was last bound to this row.
            holder?.layerCodeMore()?.onClick {
                mMoreClickBlock?.invoke(it,section,data)
            }
        }
    }

    /**
     * Header rows get the main background color, and their name text is tinted with the main
     * color.
     */
    override fun onCreateSectionHeaderViewHolder(parent: ViewGroup): ViewHolder {
        val itemView: View = LayoutInflater.from(context).inflate(
            R.layout.item_route_list, parent,
            false
        )
        itemView.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.main_background_color
            )
        )
        val viewHolder = ViewHolder(itemView)
        viewHolder.name().setTextColor(
            ContextCompat.getColor(
                context,
                R.color.main_color
            )
        )
        return viewHolder
    }

    /**
     * Item rows get a white background so they stand apart from the tinted headers.
     */
    override fun onCreateSectionItemViewHolder(parent: ViewGroup): ViewHolder {
        val itemView: View = LayoutInflater.from(context)
            .inflate(R.layout.item_terrain_download, parent, false)
        itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        return ViewHolder(itemView)
    }

    /**
     * Loading rows are a bare View with no children, so the holder's id-based accessors find
     * nothing inside it.
     */
    override fun onCreateSectionLoadingViewHolder(parent: ViewGroup): ViewHolder {
        val itemView: View = View(context)
        return ViewHolder(itemView)
    }

    /**
     * Custom item rows are also a bare View; viewType is not used.
     */
    override fun onCreateCustomItemViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView: View = View(context)
        return ViewHolder(itemView)
    }

}
