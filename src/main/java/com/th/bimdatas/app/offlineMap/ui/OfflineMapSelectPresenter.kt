/*
 * Source picker for offline imagery. Both choices open OfflineMapPresenter and differ only in the
 * MapType they pass.
 */
package com.th.bimdatas.app.offlineMap.ui

import androidx.core.os.bundleOf
import com.qmuiteam.qmui.kotlin.onClick
import com.th.bimdatas.app.base.BaseFragmentPresenter
import com.th.bimdatas.databinding.FragmentOfflineMapSelectBinding

/**
 * 离线卫片的来源选择: 在线下载 (离线地图参数) 或自定义地图参数, 都进入 OfflineMapPresenter
 */
class OfflineMapSelectPresenter : BaseFragmentPresenter<OfflineMapSelectDelegate>() {

    override fun getDelegateClass(): Class<OfflineMapSelectDelegate> = OfflineMapSelectDelegate::class.java

    override fun bindEvenListener() {
        super.bindEvenListener()
        // Binds to the root view that the delegate has already inflated.
        val binding = FragmentOfflineMapSelectBinding.bind(viewDelegate.rootView)
        binding.topbar.setTitle("离线卫片")
        binding.topbar.addLeftBackImageButton().onClick { popBackStack() }
        binding.onlineSelect.onClick { open(MapType.Offline) }
        binding.localSelect.onClick { open(MapType.Custom) }
    }

    private fun open(type: MapType) {
        // The type's value is passed under the key "type".
        startFragment(OfflineMapPresenter().apply { arguments = bundleOf("type" to type.value) })
    }
}
