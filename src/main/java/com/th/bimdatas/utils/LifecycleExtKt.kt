/*
 * Runs a block after a delay in a lifecycle-bound coroutine, started from a LifecycleOwner or from
 * the owner found in a View's tree. Because lifecycleScope is cancelled on destroy, a block still
 * waiting in delay is dropped.
 */
@file:JvmName("LifecycleExtKt")

package com.th.bimdatas.utils

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun LifecycleOwner.postDelayedOnLifecycle(
    duration: Long,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: () -> Unit
) = lifecycleScope.launch(dispatcher) {
    delay(duration)
    block()
}

fun View.postDelayedOnLifecycle(
    duration: Long,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: () -> Unit
) = findViewTreeLifecycleOwner()?.lifecycleScope?.launch(dispatcher) {
    delay(duration)
    block()
}
