/*
 * Upgrades version 52 to 53 by appending two nullable columns to prj_list_item, kind as integer
 * and areas as text; existing rows read NULL in both.
 */
package com.th.bimdatas.db.wcdb.app;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_52_53_Impl extends Migration {
  public AppDatabase_AutoMigration_52_53_Impl() {
    super(52, 53);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase database) {
    database.execSQL("ALTER TABLE `prj_list_item` ADD COLUMN `kind` INTEGER DEFAULT NULL");
    database.execSQL("ALTER TABLE `prj_list_item` ADD COLUMN `areas` TEXT DEFAULT NULL");
  }
}
