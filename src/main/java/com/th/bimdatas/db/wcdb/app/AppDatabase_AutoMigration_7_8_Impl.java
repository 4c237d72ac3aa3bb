/*
 * Upgrades version 7 to 8 by appending a nullable columnTag text column to form_node; existing
 * rows read NULL there.
 */
package com.th.bimdatas.db.wcdb.app;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_7_8_Impl extends Migration {
  public AppDatabase_AutoMigration_7_8_Impl() {
    super(7, 8);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase database) {
    database.execSQL("ALTER TABLE `form_node` ADD COLUMN `columnTag` TEXT DEFAULT NULL");
  }
}
