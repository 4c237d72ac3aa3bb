/*
 * Stores a downloaded template list for one template id, then completes the waiting Single. accept
 * hands all work to a coroutine on the IO dispatcher and returns at once, so the emitter is
 * signalled later from a background thread. A non-empty list replaces what is stored under tplId,
 * and an empty list leaves stored data alone but still succeeds.
 */
package com.th.bimdatas.datacenter

import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.db.wcdb.app.dao.FormNodeDao
import com.th.bimdatas.db.wcdb.app.entity.ContainTemplate
import com.th.bimdatas.utils.QMUITipUtils
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 模板加载成功
 */
class ContentTempleLoadConsumer(
    private val tplId: String,
    private val emitter: SingleEmitter<List<ContainTemplate>>,
    private val now: Long
) :
    Consumer<List<ContainTemplate>> {
    override fun accept(t: List<ContainTemplate>) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Form nodes and templates for tplId are deleted before the insert, so the stored
                // set ends up holding only the new list.
                if (t.isNotEmpty()) {
                    FormNodeDao.dao()?.delete(tplId)
                    // Each database step uses safe calls, so a null DAO or database skips that
                    // step silently instead of raising an error.
                    AppDatabase.getDatabase()?.containTemplateDao()?.delete(tplId)
                    AppDatabase.getDatabase()?.containTemplateDao()?.inserts(t)
                }
                emitter.onSuccess(t)
                // now is the start time in milliseconds, so a start 2,500 ms earlier prints 2.5s.
                println("========模板下载完成：${(System.currentTimeMillis() - now) / 1000.0}s===========")
                QMUITipUtils.addProgress(20)
                QMUITipUtils.removeMessage(ProgressType.Form.value, 2.0, "调查记录本下载完成")
            } catch (e: Exception) {
                // The cause is replaced by a generic error message, and the original exception is
                // only printed.
                emitter.onError(java.lang.Exception("插入错误"))
                println("模板加载错误：$e")
                QMUITipUtils.changeMessage("调查记录本下载错误", ProgressType.Form.value)
            }
        }
    }
}
