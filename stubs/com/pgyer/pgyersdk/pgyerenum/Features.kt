// Stand-in for the Pgyer SDK's feature switches (com.pgyer.pgyersdk, only on Pgyer's own repository).
package com.pgyer.pgyersdk.pgyerenum

enum class Features {
    CHECK_UPDATE,
    APP_LAUNCH_TIME,
    APP_PAGE_CATON,
}
