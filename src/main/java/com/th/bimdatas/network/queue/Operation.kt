/*
 * Wraps a task as a prioritized runnable that runs its execute block on the calling thread and
 * then reports to an optional dispatcher. Once canceled, it skips the execute block and its own
 * finish handling. After execute marks it finishing, cancel returns false.
 */
package com.th.bimdatas.network.queue

import com.liulishuo.okdownload.core.NamedRunnable
import java.util.UUID

class Operation<T>(
        val id: String = UUID.randomUUID().toString(),
        name: String?,
        val asyncExecuted: Boolean = false,
        val obj: T,
        private val priority: Int = 0,
        private val executeBlock: (Operation<T>) -> Unit,
        private val finishedBlock: ((Operation<T>) -> Unit)?,
        private val cancelBlock: ((Operation<T>) -> Unit)?) : NamedRunnable(name), Comparable<Operation<T>> {
    // Higher priority sorts first
    override fun compareTo(other: Operation<T>): Int {
        // Example: for this priority 5 and other priority 1, 1 - 5 = -4, so this operation sorts
        // before the other.
        return other.priority - priority
    }

    @Volatile
    @get:JvmName("isFinishing")
    var finishing = false
        private set;
    @Volatile
    @get:JvmName("isCanceled")
    var canceled = false
        private set;
    @Volatile
    private var currentThread: Thread? = null
    fun cancel(): Boolean {
        // The lock makes check-and-set atomic, so concurrent cancel calls run the callbacks below
        // only once.
        synchronized(this) {
            if (canceled) return false
            if (finishing) return false
            canceled = true
        }
        // The dispatcher hears of the cancel before the cancel block runs, and finish comes last.
        dispatcher?.flyingCanceled(this)
        cancelBlock?.invoke(this)
        dispatcher?.finish(this)
        return true
    }

    var dispatcher: RequestDispatcher<T>? = null
    override fun execute() {
        currentThread = Thread.currentThread()
        // A cancel that lands after this check still succeeds until finishing is set.
        if (!canceled)
            executeBlock.invoke(this)
        finishing = true
    }


    override fun interrupted(e: InterruptedException?) {

    }

    /**
     * Canceled operations skip this, since cancel already called the dispatcher's finish.
     */
    override fun finished() {
        if (!canceled) {
            dispatcher?.finish(this)
            finishedBlock?.invoke(this)
        }
    }
}
