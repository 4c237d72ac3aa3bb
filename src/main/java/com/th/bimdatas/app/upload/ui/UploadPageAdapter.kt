/*
 * Fills each upload row from an UploadTask: the title (or 未知), the tip, and the icon loaded by
 * Glide. In pages other than type 0, the row shows the upload time instead of the size and hides
 * the button. Taps on button and cell come through as child clicks, and setType redraws every row.
 */
package com.th.bimdatas.app.upload.ui

import android.view.View
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.th.bimdatas.R
import com.th.bimdatas.app.upload.db.UploadStatus
import com.th.bimdatas.app.upload.db.UploadTask
import com.th.bimdatas.databinding.ItemUploadRunBinding

/// 上传列表 Adapter
/// type 0: 上传中页面（带暂停/上传按钮）  1: 上传完成页面
class UploadPageAdapter : BaseQuickAdapter<UploadTask, BaseViewHolder>(R.layout.item_upload_run) {
    private var type = 0

    init {
        addChildClickViewIds(R.id.button, R.id.cell)
    }

    fun setType(type: Int) {
        this.type = type
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: UploadTask) {
        val binding = ItemUploadRunBinding.bind(holder.itemView)
        binding.title.text = item.title ?: "未知"
        binding.size.text = if (type == 0) item.size else item.uploadTime
        binding.tip.text = item.tip
        Glide.with(binding.icon).load(item.iconPath).into(binding.icon)
        binding.button.visibility = if (type == 0) View.VISIBLE else View.GONE
        // Running and waiting tasks offer 暂停 (pause); every other status offers 上传 (upload).
        binding.button.text = when (item.status) {
            UploadStatus.Run, UploadStatus.Wait -> "暂停"
            else -> "上传"
        }
    }
}
