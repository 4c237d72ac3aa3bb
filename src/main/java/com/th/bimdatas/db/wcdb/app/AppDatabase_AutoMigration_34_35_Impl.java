/*
 * Moves the schema from version 34 to 35 by adding a nullable blob column, wkb, to terrain_data.
 */
package com.th.bimdatas.db.wcdb.app;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_34_35_Impl extends Migration {
  public AppDatabase_AutoMigration_34_35_Impl() {
    super(34, 35);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // Existing rows read NULL.
    db.execSQL("ALTER TABLE `terrain_data` ADD COLUMN `wkb` BLOB DEFAULT NULL");
  }
}
