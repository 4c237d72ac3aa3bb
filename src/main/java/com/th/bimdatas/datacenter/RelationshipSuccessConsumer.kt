/*
 * Saves downloaded form relations. Items are grouped by invId, and each group whose source form is
 * found locally by sid becomes one FormRelation for that form's udid and project. Each item in the
 * group whose relId is also found becomes a Relationship that holds the target's udid. After the
 * inserts, progress is advanced, the tip is closed, and the unchanged input list is emitted.
 */
package com.th.bimdatas.datacenter

import com.th.bimdatas.db.wcdb.app.dao.FormDataDao
import com.th.bimdatas.db.wcdb.app.dao.FormRelationDao
import com.th.bimdatas.db.wcdb.app.entity.FormRelation
import com.th.bimdatas.db.wcdb.app.entity.FormRelationItem
import com.th.bimdatas.db.wcdb.app.entity.Relationship
import com.th.bimdatas.utils.QMUITipUtils
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.functions.Consumer

class RelationshipSuccessConsumer constructor( private val emitter: SingleEmitter<List<FormRelationItem>>) : Consumer<List<FormRelationItem>> {


    override fun accept(res: List<FormRelationItem>) {
        if (res.isNotEmpty()) {
            res.groupBy { x -> x.invId }
                .forEach { y ->
                    if(y.value.isNotEmpty()){
                        val relItem = FormDataDao.dao()?.getItemBySid(y.key)
                        if(relItem != null){
                            // mapNotNull drops targets that are missing from the local table, and
                            // toSet removes repeats according to Relationship's own equality.
                            val relations = y.value.asSequence().mapNotNull {z->
                                FormDataDao.dao()?.getItemBySid(z.relId)?.let { relItem ->
                                    Relationship(
                                        z.category,
                                        z.note,
                                        z.relType,
                                        relItem.udid
                                    )
                                }
                            }.toSet().toList()
                            val formRelations = FormRelation(relItem.udid, relItem.prjId, relations)
                            FormRelationDao.dao()?.insert(formRelations)
                        }
                    }


                }
        }
        QMUITipUtils.addProgress(10)
        QMUITipUtils.removeMessage(2,2.0, "关联数据下载完成")
        emitter.onSuccess(res)
    }
}
