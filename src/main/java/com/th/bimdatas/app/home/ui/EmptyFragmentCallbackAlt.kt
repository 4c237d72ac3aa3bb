/*
 * No-op callback passed to hideFragment by TerrainListCloseActionAlt.
 */
package com.th.bimdatas.app.home.ui

internal object EmptyFragmentCallbackAlt : () -> Unit {
                override fun invoke() {
                    // 隐藏完成后无需额外处理
                }
            }
