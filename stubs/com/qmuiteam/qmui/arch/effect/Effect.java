// Stands in for QMUI's arch module (com.qmuiteam.qmui.arch), which is not served.
package com.qmuiteam.qmui.arch.effect;

/**
 * Base type of the payloads passed between fragments through QMUI's effect mechanism.
 */
public abstract class Effect {
}
