/*
 * Upgrades version 44 to 45 by appending a nullable relDtId text column to form_data; rows that
 * already exist read NULL there.
 */
package com.th.bimdatas.db.wcdb.app;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_44_45_Impl extends Migration {
  public AppDatabase_AutoMigration_44_45_Impl() {
    super(44, 45);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase database) {
    database.execSQL("ALTER TABLE `form_data` ADD COLUMN `relDtId` TEXT DEFAULT NULL");
  }
}
