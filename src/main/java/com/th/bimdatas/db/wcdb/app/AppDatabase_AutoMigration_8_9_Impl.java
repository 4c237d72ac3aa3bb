/*
 * Upgrades version 8 to 9 by appending a nullable iconFieldId text column to form_node; rows that
 * already exist read NULL there.
 */
package com.th.bimdatas.db.wcdb.app;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_8_9_Impl extends Migration {
  public AppDatabase_AutoMigration_8_9_Impl() {
    super(8, 9);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase database) {
    database.execSQL("ALTER TABLE `form_node` ADD COLUMN `iconFieldId` TEXT DEFAULT NULL");
  }
}
