/*
 * Schedules operations so that at most maxParallelRunningCount asynchronous ones run at once on a
 * lazily built thread pool. The rest wait in a list kept sorted in the operations' natural order.
 * enqueue starts an operation straight away when a slot is free and otherwise parks it. finish
 * removes a completed operation, and for asynchronous ones processOperations then moves waiting
 * operations into running. execute instead runs an operation on the calling thread and tracks it
 * only as a synchronous entry, and any operation whose instance or id is already held is refused.
 */
package com.th.bimdatas.network.queue

import com.liulishuo.okdownload.core.Util
import java.util.concurrent.ExecutorService
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * maxParallelRunningCount caps only asynchronous operations; synchronous ones from execute never
 * count toward it.
 */
class RequestDispatcher<T>(private val maxParallelRunningCount: Int = 3) {
    /**
     * Stays null until requireExecutorService creates it on the first asynchronous launch.
     */
    @Volatile
    var executorService //无等待的线程池
            : ExecutorService? = null

    //跳过处理主动线程的标志
    private val skipProceedCallCount = AtomicInteger()

    //进入运行中但尚未运行队列中被取消需要跳过的异步线程
    private val flyingCanceledAsyncCallCount = AtomicInteger()

    /**
     * 异步等待队列
     */
    private val readyAsyncOperations = ArrayList<Operation<T>>()

    /**
     * 异步运行队列
     */
    private val runningAsyncOperations = ArrayList<Operation<T>>()

    /**
     * 同步运行中队列
     */
    private val runningSyncOperations = ArrayList<Operation<T>>()

    /**
     * 异步任务添加入口
     */
    fun enqueue(operation: Operation<T>) {
        // While the skip count is raised, any processOperations call that runs before the matching
        // decrement returns without promoting anything.
        skipProceedCallCount.incrementAndGet()
        enqueueLocked(operation)
        skipProceedCallCount.decrementAndGet()
    }

    /**
     * 批量添加任务
     */
    fun enqueue(operations: List<Operation<T>>) {
        skipProceedCallCount.incrementAndGet()
        enqueueLocked(operations)
        skipProceedCallCount.decrementAndGet()
    }

    fun execute(operation: Operation<T>) {
        synchronized(this) {
            // A held instance or id makes the call return without running anything, unless that
            // holder is finishing.
            if (inspectForConflict(operation)) {
                return
            }
            runningSyncOperations.add(operation)
        }
        // Runs on the calling thread; the entry stays in runningSyncOperations until finish
        // removes it.
        operation.dispatcher = this
        operation.run()
    }

    @Synchronized
    fun cancelAll() {
        skipProceedCallCount.incrementAndGet()
        // Works from a snapshot because cancelLocked removes waiting entries from
        // readyAsyncOperations while the loop runs; no processOperations follows, so nothing new
        // starts here.
        val operations = ArrayList(readyAsyncOperations)
        operations.addAll(runningAsyncOperations)
        operations.addAll(runningSyncOperations)
        cancelLocked(operations)
        skipProceedCallCount.decrementAndGet()
    }

    fun cancel(operation: Operation<T>) {
        skipProceedCallCount.incrementAndGet()
        cancelLocked(operation)
        skipProceedCallCount.decrementAndGet()
        // Running operations are only told to cancel, so their slots free up through
        // flyingCanceled or finish; this call promotes waiting work once the skip count is back
        // down.
        processOperations()
    }

    fun cancel(operations: List<Operation<T>>) {
        skipProceedCallCount.incrementAndGet()
        cancelLocked(operations)
        skipProceedCallCount.decrementAndGet()
        processOperations()
    }

    fun cancel(id: String) {
        skipProceedCallCount.incrementAndGet()
        val operation = findOperation(id)
        // An unknown id just restores the skip count and returns.
        if (operation == null) {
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
     * Unlike runningAsyncSize, this counts canceled async entries that are still listed.
     */
    val runningCount: Int
        get() = runningAsyncOperations.size + runningSyncOperations.size

    val runningOperations: List<Operation<T>>
        /**
         * Returns a copy, so callers can iterate it while the dispatcher keeps changing its lists.
         */
        @Synchronized get() {
            val operations = ArrayList(runningAsyncOperations)
            operations.addAll(runningSyncOperations)
            return operations
        }

    @Synchronized
    fun findOperation(id: String): Operation<T>? {
        for (operation in readyAsyncOperations) {
            if (operation.id == id) return operation
        }
        for (operation in runningSyncOperations) {
            if (operation.id == id) return operation
        }
        for (operation in runningAsyncOperations) {
            if (operation.id == id) return operation
        }
        return null
    }

    @Synchronized
    private fun enqueueLocked(operations: List<Operation<T>>) {
        var operations = operations
        // Copying leaves the caller's list unsorted, and sorting lets the entries that come first
        // in natural order claim free slots first.
        operations = ArrayList(operations)
        if (operations.size > 1) {
            operations.sort()
        }

        val originReadySize = readyAsyncOperations.size
        for (operation in operations) {
            if (!inspectForConflict(operation)) {
                enqueueIgnorePriority(operation)
            }
        }

        // Re-sorts only when something was parked, because operations started directly never enter
        // the ready list.
        if (originReadySize != readyAsyncOperations.size) {
            readyAsyncOperations.sort()
        }
    }

    @Synchronized
    private fun enqueueLocked(operation: Operation<T>) {
        if (inspectForConflict(operation)) return
        val originReadySize = readyAsyncOperations.size
        enqueueIgnorePriority(operation)
        if (originReadySize != readyAsyncOperations.size) readyAsyncOperations.sort()
    }

    private fun enqueueIgnorePriority(operation: Operation<T>) {
        operation.dispatcher = this
        // A free slot starts the operation at once, ahead of any waiting ones; for example, with a
        // cap of 3, three listed and one counted flying-canceled, 3 - 1 = 2 < 3, so it starts.
        if (runningAsyncSize() < maxParallelRunningCount) {
            runningAsyncOperations.add(operation)
            requireExecutorService().execute(operation)
        } else {
            readyAsyncOperations.add(operation)
        }
    }

    private fun runningAsyncSize(): Int {
        // Canceled async operations that have not finished yet are not counted; flyingCanceled
        // raises this offset and finish lowers it.
        return runningAsyncOperations.size - flyingCanceledAsyncCallCount.get()
    }

    // Lazily creates the executor on first use
    @Synchronized
    private fun requireExecutorService(): ExecutorService {
        if (executorService == null) {
            // Core size 0 with a SynchronousQueue hands each task to an idle thread or a new one,
            // and idle threads end after 60 seconds; the real limit on parallel async work is
            // maxParallelRunningCount.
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

    private fun inspectForConflict(operation: Operation<T>): Boolean {
        // Checks the lists in order and stops at the first match, pruning canceled entries from
        // each list it scans.
        return (inspectForConflict(operation, readyAsyncOperations)
                || inspectForConflict(operation, runningAsyncOperations)
                || inspectForConflict(operation, runningSyncOperations))
    }

    private fun inspectForConflict(
        operation: Operation<T>,
        operations: ArrayList<Operation<T>>
    ): Boolean {
        val iterator = operations.iterator()
        while (iterator.hasNext()) {
            val holdTask = iterator.next()
            // Dropping canceled entries here lets a canceled id be added again.
            if (holdTask.canceled) {
                iterator.remove()
                continue
            }

            if (holdTask == operation || holdTask.id == operation.id) {
                // A finishing holder moves to finishingOperations, so finish can still find it,
                // and the new operation is let through.
                if (holdTask.finishing) {
                    finishingOperations.add(holdTask)
                    iterator.remove()
                    return false
                }
                return true
            }
        }
        return false
    }

    @Synchronized
    private fun cancelLocked(operations: List<Operation<T>>) {
        for (operation in operations) cancelLocked(operation)
    }

    @Synchronized
    private fun cancelLocked(operation: Operation<T>) {
        // A waiting match is removed and canceled outright; running matches are only told to
        // cancel and stay listed until finish.
        if (cancelUselessOperation(operation, readyAsyncOperations)) return

        for (holdTask in runningAsyncOperations) {
            if (holdTask == operation || holdTask.id == operation.id) {
                holdTask.cancel()
                return
            }
        }

        for (holdTask in runningSyncOperations) {
            if (holdTask == operation || holdTask.id == operation.id) {
                holdTask.cancel()
                break
            }
        }
    }

    private fun cancelUselessOperation(
        operation: Operation<T>,
        operations: ArrayList<Operation<T>>
    ): Boolean {
        val iterator = operations.iterator()
        while (iterator.hasNext()) {
            val holdTask = iterator.next()
            if (holdTask == operation || holdTask.id == operation.id) {
                // An entry that is already canceled or finishing counts as handled and is left
                // alone.
                if (holdTask.canceled || holdTask.finishing) return true
                iterator.remove()
                holdTask.cancel()
                return true
            }
        }
        return false
    }

    @Synchronized
    fun finish(finishOperation: Operation<T>) {
        val isAsync = finishOperation.asyncExecuted
        val inAsyncList = runningAsyncOperations.contains(finishOperation)
        // Picks the list to remove from: finishingOperations if a conflict check moved the entry
        // there, else the async list when asyncExecuted is set or the entry is found there, else
        // the synchronous list.
        val operations = if (finishingOperations.contains(finishOperation)) {
            finishingOperations
        } else {
            if (isAsync || inAsyncList) runningAsyncOperations else runningSyncOperations
        }
        operations.remove(finishOperation)

        // Pairs with the increment in flyingCanceled.
        if (isAsync && finishOperation.canceled) {
            flyingCanceledAsyncCallCount.decrementAndGet()
        }

        // Only async completions free a slot, so only they promote waiting work.
        if (isAsync || inAsyncList) processOperations()
    }

    @Synchronized
    fun flyingCanceled(operation: Operation<T>) {
        // Raising the offset makes runningAsyncSize treat this async operation's slot as free
        // before finish removes it.
        if (operation.asyncExecuted) {
            flyingCanceledAsyncCallCount.incrementAndGet()
        }
    }

    @Synchronized
    private fun processOperations() {
        // Returns early while an enqueue or cancel holds the skip count, at capacity, or with
        // nothing waiting.
        if (skipProceedCallCount.get() > 0) return
        if (runningAsyncSize() >= maxParallelRunningCount) return  // Max capacity.
        if (readyAsyncOperations.isEmpty()) return  // No ready call.

        // Takes operations from the front of the sorted list until the cap is reached; for
        // example, a cap of 3 with 1 running and 4 waiting starts 2 and leaves 2 waiting.
        val iterator = readyAsyncOperations.iterator()
        while (iterator.hasNext()) {
            val operation = iterator.next()
            iterator.remove()
            runningAsyncOperations.add(operation)
            requireExecutorService().execute(operation)
            if (runningAsyncSize() >= maxParallelRunningCount) return  // Max capacity.
        }
    }

    /**
     * 最终队列
     */
    private val finishingOperations = ArrayList<Operation<T>>()

    fun getWaitingOperations(): ArrayList<Operation<T>> {
        // Returns the ready list itself, not a copy as runningOperations does.
        return readyAsyncOperations
    }
}
