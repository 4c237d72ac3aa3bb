/*
 * Fails the template download Single with the received error and switches the form progress
 * message to a download-error text.
 */
package com.th.bimdatas.datacenter

import com.th.bimdatas.db.wcdb.app.entity.ContainTemplate
import com.th.bimdatas.utils.QMUITipUtils
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.functions.Consumer

class ContentTempleLoadFailure(private val emitter: SingleEmitter<List<ContainTemplate>>) :
    Consumer<Throwable> {
    override fun accept(t: Throwable) {
        emitter.onError(t)
        QMUITipUtils.changeMessage("调查记录本下载错误", ProgressType.Form.value)
    }
}
