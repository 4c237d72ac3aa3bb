/*
 * Combining function that discards both drill lists and the media list, only marking that all
 * three sources emitted.
 */
package com.th.bimdatas.datacenter

import com.th.bimdatas.app.upload.model.THDrillData
import com.th.bimdatas.db.wcdb.app.entity.InvExtMedia

import io.reactivex.rxjava3.functions.Function3

object SyncAreaDrillsNoop : Function3<List<THDrillData>, List<THDrillData>, List<InvExtMedia>, Unit> {
    override fun apply(t1: List<THDrillData>, t2: List<THDrillData>, t3: List<InvExtMedia>) {
    }
}
