/*
 * Upgrades version 38 to 39 by appending two nullable columns, udid text and opt integer, to
 * graphic_edit_dto; existing rows read NULL in both.
 */
package com.th.bimdatas.db.wcdb.app;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_38_39_Impl extends Migration {
  public AppDatabase_AutoMigration_38_39_Impl() {
    super(38, 39);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase database) {
    database.execSQL("ALTER TABLE `graphic_edit_dto` ADD COLUMN `udid` TEXT DEFAULT NULL");
    database.execSQL("ALTER TABLE `graphic_edit_dto` ADD COLUMN `opt` INTEGER DEFAULT NULL");
  }
}
