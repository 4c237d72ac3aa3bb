/*
 * QMUI Effect subclass that carries a single typed content value.
 */
package com.th.bimdatas.app.home.model

import com.qmuiteam.qmui.arch.effect.Effect

class CustomEffect<T>(val content: T) : Effect()
