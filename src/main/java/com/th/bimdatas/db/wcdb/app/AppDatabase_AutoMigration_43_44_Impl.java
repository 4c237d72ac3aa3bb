/*
 * Upgrades version 43 to 44 by appending a nullable lzxDisData text column to form_data; rows that
 * already exist read NULL there.
 */
package com.th.bimdatas.db.wcdb.app;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_43_44_Impl extends Migration {
  public AppDatabase_AutoMigration_43_44_Impl() {
    super(43, 44);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase database) {
    database.execSQL("ALTER TABLE `form_data` ADD COLUMN `lzxDisData` TEXT DEFAULT NULL");
  }
}
