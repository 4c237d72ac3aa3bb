// Stand-in for the Pgyer SDK's update-check result (com.pgyer.pgyersdk, only on Pgyer's own repository).
package com.pgyer.pgyersdk.model

data class CheckSoftModel(
    val isBuildHaveNewVersion: Boolean,
    val buildVersion: String,
    val buildVersionNo: String,
    val buildUpdateDescription: String,
    val downloadURL: String,
)
