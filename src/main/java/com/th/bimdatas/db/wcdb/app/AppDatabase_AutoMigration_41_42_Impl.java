/*
 * Upgrades version 41 to 42 by appending a nullable coordinates text column to terrain_data; rows
 * that already exist read NULL there.
 */
package com.th.bimdatas.db.wcdb.app;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_41_42_Impl extends Migration {
  public AppDatabase_AutoMigration_41_42_Impl() {
    super(41, 42);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase database) {
    database.execSQL("ALTER TABLE `terrain_data` ADD COLUMN `coordinates` TEXT DEFAULT NULL");
  }
}
