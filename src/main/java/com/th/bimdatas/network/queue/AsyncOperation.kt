/*
 * One unit of work for AsyncRequestDispatcher, ordered by priority. run calls execute, which calls
 * executeBlock unless the operation is already canceled. The canceled and finishing flags decide
 * whether completion or cancellation reports to the dispatcher.
 */
package com.th.bimdatas.network.queue

import java.util.UUID

/**
 * Variant whose work may complete asynchronously: executeBlock gets a callback that it must invoke
 * to mark the job done.
 */
class AsyncOperation<T>(
        val id: String = UUID.randomUUID().toString(),
        name: String,
        val asyncExecuted: Boolean = false,
        val obj: T,
        private val priority: Int = 0,
        private val executeBlock: (AsyncOperation<T>, () -> Unit) -> Unit,
        private val finishedBlock: ((AsyncOperation<T>) -> Unit)?,
        private val cancelBlock: ((AsyncOperation<T>, error: Throwable?) -> Unit)?) : AsyncNamedRunnable(name), Comparable<AsyncOperation<T>> {
    // Higher priority sorts first
    override fun compareTo(other: AsyncOperation<T>): Int {
        // For priorities 5 and 1, 1 - 5 = -4, so the priority-5 operation sorts first.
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
    /**
     * Returns false if already canceled or finishing. The optional error is passed to cancelBlock.
     */
    fun cancel(error: Throwable?=null): Boolean {
        // Only the flag check is locked; the dispatcher and cancelBlock calls run outside the
        // lock.
        synchronized(this) {
            if (canceled) return false
            if (finishing) return false
            canceled = true
        }
        // flyingCanceled runs before finish, so the dispatcher counts the slot as released before
        // it removes the operation.
        dispatcher?.flyingCanceled(this)
        cancelBlock?.invoke(this,error)
        dispatcher?.finish(this)
        return true
    }

    /**
     * Set by the dispatcher when it accepts the operation; while null, no dispatcher is notified.
     */
    var dispatcher: AsyncRequestDispatcher<T>? = null
    override fun execute(finished: () -> Unit) {
        currentThread = Thread.currentThread()
        if (!canceled)
            // Once finishing is set, later cancels fail. If a cancel won first, finished is
            // skipped because cancel already told the dispatcher.
            executeBlock.invoke(this) l@{
                finishing = true
                if (canceled) return@l
                finished()
            }
        else {
            // When canceled before starting, finished() does nothing, because cancel has already
            // reported to the dispatcher.
            finishing = true
            finished()
        }
    }


    override fun interrupted(e: InterruptedException?) {

    }

    override fun finished() {
        if (!canceled) {
            dispatcher?.finish(this)
            finishedBlock?.invoke(this)
        }
    }
}
