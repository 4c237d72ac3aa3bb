/*
 * run renames the thread around execute and routes InterruptedException to interrupted.
 */
package com.th.bimdatas.network.queue

/**
 * 带名字的 Runnable：运行时以 name 命名线程；execute 的工作可异步完成，完成时调用 finished 回调
 */
abstract class AsyncNamedRunnable(protected val name: String) : Runnable {

    override fun run() {
        val oldName = Thread.currentThread().name
        Thread.currentThread().name = name
        try {
            // finished runs only when execute invokes the lambda, which may happen after run
            // returns.
            execute { finished() }
        } catch (e: InterruptedException) {
            interrupted(e)
        } finally {
            // Restores the old name even when execute throws.
            Thread.currentThread().name = oldName
        }
    }

    protected abstract fun execute(finished: () -> Unit)

    protected abstract fun interrupted(e: InterruptedException?)

    protected abstract fun finished()
}
