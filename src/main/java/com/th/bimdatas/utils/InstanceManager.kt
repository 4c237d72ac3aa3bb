/*
 * Keeps one lazily built InstanceManager, created under a lock on first access.
 */
package com.th.bimdatas.utils

class InstanceManager {
    companion object {
        private val instance: InstanceManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            InstanceManager()
        }
    }
}
