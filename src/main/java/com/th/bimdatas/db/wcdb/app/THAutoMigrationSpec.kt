package com.th.bimdatas.db.wcdb.app

import androidx.room.migration.AutoMigrationSpec

/**
 * Has no overrides, so any auto migration using it applies Room's inferred changes only;
 * autoMigrations is empty here.
 */
class THAutoMigrationSpec : AutoMigrationSpec
