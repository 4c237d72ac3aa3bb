package com.th.bimdatas.db.wcdb.app

import androidx.room.migration.AutoMigrationSpec

/**
 * Has no overrides, so the auto migration using it (39 to 40) applies Room's inferred changes
 * only.
 */
class THAutoMigrationSpec : AutoMigrationSpec
