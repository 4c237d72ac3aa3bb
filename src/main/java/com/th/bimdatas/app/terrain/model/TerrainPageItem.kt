/*
 * Wraps one LayerTypeList as a QMUI section model so the list can diff its rows: two items are the
 * same row when their ids match, and the same content when color, cnName, status, downloadedNum
 * and transformedNum all match.
 */
package com.th.bimdatas.app.terrain.model

import com.qmuiteam.qmui.widget.section.QMUISection
import com.th.bimdatas.db.wcdb.app.entity.LayerTypeList

class TerrainPageItem(val item: LayerTypeList):QMUISection.Model<TerrainPageItem> {
    /**
     * The clone holds the same LayerTypeList instance, not a copy of it.
     */
    override fun cloneForDiff(): TerrainPageItem {
       return TerrainPageItem(item)
    }

    override fun isSameItem(model: TerrainPageItem?): Boolean {
        return model?.item?.id==item.id
    }

    override fun isSameContent(model: TerrainPageItem?): Boolean {
        return model?.item?.color == item.color&&
                model?.item?.cnName == item.cnName&&
                model?.item?.status == item.status&&
                model!!.item.downloadedNum == item.downloadedNum&&
                model.item.transformedNum == item.transformedNum
    }

}
