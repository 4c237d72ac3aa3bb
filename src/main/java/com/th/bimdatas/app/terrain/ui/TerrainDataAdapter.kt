/*
 * Shows terrain geometry records as rows in a RecyclerView. Each item is a Pair whose first
 * element is cast to TH.Terrain.Geometry. One binder, registered for Pair, inflates each row and
 * hides the widgets it does not use. It then shows either the geometry's showProperty text with a
 * yellow swatch, or a type label with the geometry's own color. The nested Differ matches rows by
 * id and compares the same fields the binder reads, so list updates rebind only rows that changed.
 */
package com.th.bimdatas.app.terrain.ui

import TH.Terrain.Geometry
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.th.bimdatas.R
import com.th.bimdatas.databinding.ItemTerrainDownloadBinding

class TerrainDataAdapter : BaseBinderAdapter()  {

    init {
        // Items are matched to this binder by their class, Pair, and the second element of the
        // pair is never read in this file.
        addItemBinder(Pair::class.java, TerrainDataItemBinder(), TerrainDataItemBinder.Differ())

        // Taps on these three views go to the adapter's child click listener, which the presenter
        // sets, rather than to an item click.
        addChildClickViewIds(R.id.end_icon, R.id.terrain_text, R.id.terrain_color)
    }

    private class TerrainDataItemBinder:QuickViewBindingItemBinder<Pair<*,*>, ItemTerrainDownloadBinding>(){

        override fun convert(
            holder: BinderVBHolder<ItemTerrainDownloadBinding>,
            _data: Pair<*, *>
        ) {
            // Holders are recycled, so these widgets are hidden again on every bind.
            holder.viewBinding.terrainCheck.visibility = View.GONE
            holder.viewBinding.layerCodeCount.visibility = View.GONE
            holder.viewBinding.terrainDownloadProgress.visibility = View.GONE
            holder.viewBinding.terrainMore.visibility = View.GONE
            holder.viewBinding.endIcon.setImageResource(R.drawable.ic_arrow_right)
            // An item whose first element is not a Geometry throws ClassCastException here.
            val showProperty = (_data.first as Geometry).showProperty
            if(showProperty == null) {
                // For example, a graphicTypeCode of 2 picks the second label, and any value
                // outside 1 to 3 gets the fallback label.
                val title = when ((_data.first as Geometry).graphicTypeCode.toInt()) {
                    1 -> "\u70b9"
                    2 -> "\u7ebf"
                    3 -> "\u9762"
                    else -> "\u672a\u77e5"
                }
                holder.viewBinding.layerCode.text = title
                val color = (_data.first as Geometry).color
                // A null or empty color gives a white swatch. A non-empty value must be a format
                // Color.parseColor accepts, such as "#RRGGBB", or the bind throws
                // IllegalArgumentException.
                if (color.isNullOrEmpty()){
                    holder.viewBinding.terrainColor.setBackgroundColor(Color.WHITE)
                }else {
                    holder.viewBinding.terrainColor.setBackgroundColor(Color.parseColor(color))
                }
            }else{
                // When showProperty is set, it replaces both the type label and the stored color.
                holder.viewBinding.layerCode.text = showProperty.trim()
                holder.viewBinding.terrainColor.setBackgroundColor(Color.YELLOW)
            }
        }

        override fun onCreateViewBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
            viewType: Int
        ): ItemTerrainDownloadBinding {
            return ItemTerrainDownloadBinding.inflate(layoutInflater, parent, false)
        }

        class Differ : DiffUtil.ItemCallback<Pair<*,*>>() {
            override fun areItemsTheSame(_oldItem: Pair<*,*>, _newItem: Pair<*,*>): Boolean {
                // Row identity depends only on id, so a changed geometry with the same id is
                // treated as the same row.
                return (_oldItem.first as Geometry).id  == (_newItem.first as Geometry).id
            }

            /**
             * Compares the three fields convert displays, so a row is redrawn only when its
             * visible output can change.
             */
            override fun areContentsTheSame(_oldItem: Pair<*,*>, _newItem: Pair<*,*>): Boolean {
                if ((_oldItem.first as Geometry).graphicTypeCode != (_newItem.first as Geometry).graphicTypeCode) {
                    return false
                }
                if ((_oldItem.first as Geometry).color != (_newItem.first as Geometry).color){
                    return false
                }
                return (_oldItem.first as Geometry).showProperty == (_newItem.first as Geometry).showProperty
            }
        }
    }

}
