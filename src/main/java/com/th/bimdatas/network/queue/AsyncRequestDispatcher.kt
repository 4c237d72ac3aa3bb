/*
 * Schedules AsyncOperations and caps how many async ones run at once. enqueue starts each accepted
 * operation on a lazily built thread pool when a slot is free, and otherwise keeps it in a waiting
 * list sorted by priority; execute runs one operation on the caller's thread. Completion and
 * cancellation come back through finish, which drops the operation from its list and calls
 * processOperations to start waiting ones in freed slots. Operations are matched by identity or
 * id, so a waiting or running id blocks a duplicate unless that operation is finishing.
 * skipProceedCallCount holds promotion off while an add or cancel is in progress.
 */
package com.th.bimdatas.network.queue

import com.liulishuo.okdownload.core.Util
import java.util.concurrent.ExecutorService
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * maxParallelRunningCount caps running async operations only; sync operations from execute take no
 * slot.
 */
class AsyncRequestDispatcher<T>(private val maxParallelRunningCount: Int = 3) {
    /**
     * Public and nullable, so a caller may supply its own executor before the first async start;
     * requireExecutorService builds one only while it is still null.
     */
    @Volatile
    var executorService: ExecutorService? = null

    //跳过处理主动线程的标志
    private val skipProceedCallCount = AtomicInteger()

    //进入运行中但尚未运行队列中被取消需要跳过的异步线程
    private val flyingCanceledAsyncCallCount = AtomicInteger()

    /**
     * 异步等待队列
     */
    private val readyAsyncOperations = ArrayList<AsyncOperation<T>>()

    /**
     * 异步运行队列
     */
    private val runningAsyncOperations = ArrayList<AsyncOperation<T>>()

    /**
     * 同步运行中队列
     */
    private val runningSyncOperations = ArrayList<AsyncOperation<T>>()

    /**
     * 异步任务添加入口
     */
    fun enqueue(operation: AsyncOperation<T>) {
        // A non-zero counter makes processOperations a no-op, so a concurrent finish() cannot
        // promote waiting operations during this call.
        skipProceedCallCount.incrementAndGet()
        enqueueLocked(operation)
        skipProceedCallCount.decrementAndGet()
        processOperations()
    }

    /**
     * 批量添加任务
     */
    fun enqueue(operations: List<AsyncOperation<T>>) {
        skipProceedCallCount.incrementAndGet()
        enqueueLocked(operations)
        skipProceedCallCount.decrementAndGet()
        processOperations()
    }

    fun execute(operation: AsyncOperation<T>) {
        // Only the check and add are locked. run() executes on the calling thread outside the
        // lock. On conflict the operation is dropped without running.
        synchronized(this) {
            if (inspectForConflict(operation)) {
                return
            }
            runningSyncOperations.add(operation)
        }
        operation.dispatcher = this
        // run renames the calling thread around execute. Completion later reaches finish, which
        // removes the entry from runningSyncOperations unless asyncExecuted is set.
        operation.run()
    }

    @Synchronized
    fun cancelAll() {
        // The raised counter keeps finish, reached through each cancel, from promoting waiting
        // operations in the middle of the sweep; no promotion follows afterwards.
        skipProceedCallCount.incrementAndGet()
        // The loop iterates a snapshot because each cancel removes entries from these lists.
        val operations = ArrayList(readyAsyncOperations)
        operations.addAll(runningAsyncOperations)
        operations.addAll(runningSyncOperations)
        cancelLocked(operations)
        skipProceedCallCount.decrementAndGet()
    }

    fun cancel(operation: AsyncOperation<T>) {
        skipProceedCallCount.incrementAndGet()
        cancelLocked(operation)
        skipProceedCallCount.decrementAndGet()
        // Promotion runs only after the counter is back down, filling any slot the cancel freed.
        processOperations()
    }

    fun cancel(operations: List<AsyncOperation<T>>) {
        skipProceedCallCount.incrementAndGet()
        cancelLocked(operations)
        skipProceedCallCount.decrementAndGet()
        processOperations()
    }

    fun cancel(id: String) {
        skipProceedCallCount.incrementAndGet()
        // Looks in all three lists; the object found is then canceled as itself.
        val operation = findOperation(id)
        if (operation == null) {
            // The counter is released on the not-found path as well, keeping increments and
            // decrements paired.
            skipProceedCallCount.decrementAndGet()
            return
        }
        cancelLocked(operation)
        skipProceedCallCount.decrementAndGet()
        processOperations()
    }

    val waitingCount: Int
        get() = readyAsyncOperations.size

    /**
     * Unlike runningAsyncSize, this subtracts nothing for canceled operations that are still
     * listed.
     */
    val runningCount: Int
        get() = runningAsyncOperations.size + runningSyncOperations.size

    val runningOperations: List<AsyncOperation<T>>
        @Synchronized get() {
            // Returns a copy, so callers can iterate while the dispatcher keeps changing its
            // lists.
            val operations = ArrayList(runningAsyncOperations)
            operations.addAll(runningSyncOperations)
            return operations
        }

    @Synchronized
    fun findOperation(id: String): AsyncOperation<T>? {
        // Searches the waiting list, then sync running, then async running, and returns the first
        // id match.
        for (operation in readyAsyncOperations) {
            if (operation.id == id) {
                return operation
            }
        }
        for (operation in runningSyncOperations) {
            if (operation.id == id) return operation
        }
        for (
        operation
        in runningAsyncOperations
        ) {
            if (operation.id == id) {
                return operation
            }
        }
        return null
    }

    @Synchronized
    fun findRunningOperation(id: String): AsyncOperation<T>? {
        // Same search without the waiting list, so queued operations are not found.
        for (operation in runningSyncOperations) {
            if (operation.id == id) return operation
        }
        for (operation in runningAsyncOperations) {
            if (operation.id == id) {
                return operation
            }
        }
        return null
    }

    @Synchronized
    private fun enqueueLocked(operations: List<AsyncOperation<T>>) {
        var operations = operations
        // Copying before sort() keeps the caller's list order intact. AsyncOperation must be
        // Comparable. Items fill free slots in sorted order, and the rest go to the ready list.
        operations = ArrayList(operations)
        if (operations.size > 1) {
            operations.sort()
        }

        val originReadySize = readyAsyncOperations.size
        for (operation in operations) {
            // Accepted items already sit in a list when later ones are checked, so a second item
            // with the same id in one batch is rejected. Rejected items are dropped silently.
            if (!inspectForConflict(operation)) {
                enqueueIgnorePriority(operation)
            }
        }

        if (originReadySize != readyAsyncOperations.size) {
            // Re-sorted only when the ready list grew.
            readyAsyncOperations.sort()
        }
    }

    @Synchronized
    private fun enqueueLocked(operation: AsyncOperation<T>) {
        // A duplicate returns before dispatcher is set, so the rejected operation is never
        // attached.
        if (inspectForConflict(operation)) return
        val originReadySize = readyAsyncOperations.size
        enqueueIgnorePriority(operation)
        if (originReadySize != readyAsyncOperations.size) readyAsyncOperations.sort()
    }

    private fun enqueueIgnorePriority(operation: AsyncOperation<T>) {
        // Set before the operation can start, since completion and cancellation report back
        // through it.
        operation.dispatcher = this
        // A free slot starts the operation immediately, regardless of the order of those already
        // waiting.
        if (runningAsyncSize() < maxParallelRunningCount) {
            runningAsyncOperations.add(operation)
            requireExecutorService().execute(operation)
        } else {
            readyAsyncOperations.add(operation)
        }
    }

    /**
     * Canceled async operations stay in runningAsyncOperations until finish(), so they are
     * subtracted to release their slot early. Example: limit 3, three listed, one counted here:
     * the result is 2, so another operation may start.
     */
    private fun runningAsyncSize(): Int {
        return runningAsyncOperations.size - flyingCanceledAsyncCallCount.get()
    }

    // Lazily creates the executor on first use
    @Synchronized
    private fun requireExecutorService(): ExecutorService {
        if (executorService == null) {
            // With zero core threads and a SynchronousQueue, every task goes straight to an idle
            // or new thread. Threads idle for 60 seconds exit. Concurrency is bounded by
            // maxParallelRunningCount, not by the pool.
            executorService = ThreadPoolExecutor(
                0,
                Int.MAX_VALUE,
                60,
                TimeUnit.SECONDS,
                SynchronousQueue(),
                Util.threadFactory("request dispatcher", false)
            )
        }
        return executorService!!
    }

    /**
     * Also removes canceled entries from all three lists while it searches.
     */
    private fun inspectForConflict(operation: AsyncOperation<T>): Boolean {
        // The || stops at the first list with a conflict, so the lists after it are not swept on
        // that call.
        return (inspectForConflict(operation, readyAsyncOperations)
                || inspectForConflict(operation, runningAsyncOperations)
                || inspectForConflict(operation, runningSyncOperations))
    }

    private fun inspectForConflict(
            operation: AsyncOperation<T>,
            operations: ArrayList<AsyncOperation<T>>
    ): Boolean {
        val iterator = operations.iterator()
        while (iterator.hasNext()) {
            val holdTask = iterator.next()
            if (holdTask.canceled) { // When hold task has canceled.
                iterator.remove()
                continue
            }
            // Same object or same id counts as a match. A finishing match is moved to
            // finishingOperations and reported as no conflict, so a new operation with that id is
            // accepted.
            if (holdTask == operation || holdTask.id == operation.id) {
                return if (holdTask.finishing) {
                    // finish looks in finishingOperations first, so the moved entry is still
                    // removed when it completes.
                    finishingOperations.add(holdTask)
                    iterator.remove()
                    false
                } else {
                    true
                }
            }
        }
        return false
    }

    private fun cancelLocked(operations: List<AsyncOperation<T>>) {
        // Each item takes and releases the monitor separately.
        for (operation in operations) cancelLocked(operation)
    }

    @Synchronized
    private fun cancelLocked(operation: AsyncOperation<T>) {
        // Waiting matches are removed and canceled. Running matches are only canceled and remain
        // listed until finish().
        if (cancelUselessOperation(operation, readyAsyncOperations)) return
        // The return right after cancel matters: cancel reaches finish, which removes the entry
        // from this list. Continuing the loop after that would throw
        // ConcurrentModificationException.
        for (holdTask in runningAsyncOperations) {
            if (holdTask == operation || holdTask.id == operation.id) {
                holdTask.cancel()
                return
            }
        }
        for (holdTask in runningSyncOperations) {
            if (holdTask == operation || holdTask.id == operation.id) {
                holdTask.cancel()
                // The break serves the same purpose as the return above.
                break
            }
        }
    }

    private fun cancelUselessOperation(
            operation: AsyncOperation<T>,
            operations: ArrayList<AsyncOperation<T>>
    ): Boolean {
        val iterator = operations.iterator()
        while (iterator.hasNext()) {
            val holdTask = iterator.next()
            if (holdTask == operation || holdTask.id == operation.id) {
                // A canceled or finishing match is left in place but still stops the search.
                if (holdTask.canceled || holdTask.finishing) return true
                // The entry leaves the waiting list before cancel, so the finish that cancel
                // triggers removes nothing, because the entry is in no running list.
                iterator.remove()
                holdTask.cancel()
                return true
            }
        }
        return false
    }

    @Synchronized
    fun finish(finishOperation: AsyncOperation<T>) {
        val isAsync = finishOperation.asyncExecuted
        // An operation enqueued with asyncExecuted false still sits in runningAsyncOperations, so
        // membership is checked as well as the flag.
        val inAsyncList = runningAsyncOperations.contains(finishOperation)
        // An operation moved aside by inspectForConflict is removed from finishingOperations
        // instead of a running list.
        val operations = if (finishingOperations.contains(
                        finishOperation)) finishingOperations
        else if (isAsync || inAsyncList) runningAsyncOperations else runningSyncOperations
        operations.remove(finishOperation)
        if (isAsync && finishOperation.canceled) {
            // Pairs with the increment in flyingCanceled, which also depends on asyncExecuted; for
            // a cancel, both happen within the same cancel call.
            flyingCanceledAsyncCallCount.decrementAndGet()
        }
        // Sync operations take no async slot, so only async completions trigger promotion.
        if (isAsync || inAsyncList) {
            processOperations()
        }
    }

    @Synchronized
    fun flyingCanceled(operation: AsyncOperation<T>) {
        // Sync operations are not counted, since they hold no async slot.
        if (operation.asyncExecuted) {
            flyingCanceledAsyncCallCount.incrementAndGet()
        }
    }

    @Synchronized
    private fun processOperations() {
        // Three guards: an add or cancel is in progress, no slot is free, or nothing is waiting.
        if (skipProceedCallCount.get() > 0) return
        if (runningAsyncSize() >= maxParallelRunningCount) return  // Max capacity.
        if (readyAsyncOperations.isEmpty()) return  // No ready call.
        // Takes waiting operations in sorted order, highest priority first, until the slots run
        // out. With limit 3, two running and four waiting, one starts and the loop returns.
        val iterator = readyAsyncOperations.iterator()
        while (iterator.hasNext()) {
            val operation = iterator.next()
            // Moved from waiting to running before it is submitted, so a completion finds it in
            // runningAsyncOperations.
            iterator.remove()
            runningAsyncOperations.add(operation)
            requireExecutorService().execute(operation)
            if (runningAsyncSize() >= maxParallelRunningCount) return  // Max capacity.
        }
    }

    /**
     * 最终队列
     */
    private val finishingOperations = ArrayList<AsyncOperation<T>>()

    /**
     * Exposes the live ready list, not a copy.
     */
    val waitingOperations: ArrayList<AsyncOperation<T>>
        get() = readyAsyncOperations
}
