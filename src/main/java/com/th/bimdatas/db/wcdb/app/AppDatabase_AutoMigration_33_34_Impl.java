/*
 * Moves the schema from version 33 to 34 by adding four nullable real columns to terrain_data:
 * minX, minY, maxX and maxY.
 */
package com.th.bimdatas.db.wcdb.app;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_33_34_Impl extends Migration {
  public AppDatabase_AutoMigration_33_34_Impl() {
    super(33, 34);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // Each column needs its own ALTER TABLE because SQLite adds one column per statement, and
    // existing rows read NULL in all four.
    db.execSQL("ALTER TABLE `terrain_data` ADD COLUMN `minX` REAL DEFAULT NULL");
    db.execSQL("ALTER TABLE `terrain_data` ADD COLUMN `minY` REAL DEFAULT NULL");
    db.execSQL("ALTER TABLE `terrain_data` ADD COLUMN `maxX` REAL DEFAULT NULL");
    db.execSQL("ALTER TABLE `terrain_data` ADD COLUMN `maxY` REAL DEFAULT NULL");
  }
}
