/*
 * Fragment navigation helper that rewrites the newest back-stack record by reflection on androidx
 * fragment internals. It reads the record's op list and each op's command, fragment and
 * pop-animation fields by name.
 */
package com.th.bimdatas.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.qmuiteam.qmui.arch.QMUIFragment

/**
 * Fragment 跳转辅助
 */
object QMUIUtils {

    /**
     * These mirror the command codes read from each op's mCmd field; only add and replace ops are
     * retargeted.
     */
    private const val OP_ADD = 1
    private const val OP_REPLACE = 2

    /**
     * After [fragment] replaced the current fragment without a back-stack entry, the top back-stack
     * record still names the current one as the fragment it added. Points that record at
     * [fragment], so popping it removes [fragment]; with [useNewTransitionConfigWhenPop] the pop
     * uses [transitionConfig]'s pop animations.
     */
    fun modifyOpForStartFragmentAndDestroyCurrent(
        manager: FragmentManager,
        fragment: Fragment,
        useNewTransitionConfigWhenPop: Boolean,
        transitionConfig: QMUIFragment.TransitionConfig
    ) {
        val count = manager.backStackEntryCount
        // With an empty back stack there is no record to rewrite.
        if (count == 0) return
        val record = manager.getBackStackEntryAt(count - 1)
        try {
            val opsField = FragmentTransaction::class.java.getDeclaredField("mOps")
            opsField.isAccessible = true
            val ops = opsField.get(record) as List<*>
            for (op in ops) {
                op ?: continue
                val opClass = op.javaClass
                val cmd = opClass.getDeclaredField("mCmd").apply { isAccessible = true }.getInt(op)
                val fragmentField = opClass.getDeclaredField("mFragment").apply { isAccessible = true }
                val opFragment = fragmentField.get(op) as? Fragment ?: continue
                // An op is changed only when it targets a different fragment in the same
                // container, since Fragment.id is the container id for a fragment added to one.
                // Every such op in the record is changed, not just the first.
                if ((cmd != OP_ADD && cmd != OP_REPLACE) || opFragment === fragment || opFragment.id != fragment.id) continue
                fragmentField.set(op, fragment)
                if (useNewTransitionConfigWhenPop) {
                    opClass.getDeclaredField("mPopEnterAnim").apply { isAccessible = true }
                        .setInt(op, transitionConfig.popenter)
                    opClass.getDeclaredField("mPopExitAnim").apply { isAccessible = true }
                        .setInt(op, transitionConfig.popout)
                }
            }
        } catch (e: ReflectiveOperationException) {
            // A missing or inaccessible field is only logged, and the record keeps whatever
            // changes were made before the failure.
            e.printStackTrace()
        }
    }
}
