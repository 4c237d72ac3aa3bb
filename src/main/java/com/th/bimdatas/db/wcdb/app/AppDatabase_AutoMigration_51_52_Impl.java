/*
 * Upgrades version 51 to 52 by appending two nullable text columns, province and city, to
 * prj_list_item; rows that already exist read NULL in both.
 */
package com.th.bimdatas.db.wcdb.app;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_51_52_Impl extends Migration {
  public AppDatabase_AutoMigration_51_52_Impl() {
    super(51, 52);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase database) {
    database.execSQL("ALTER TABLE `prj_list_item` ADD COLUMN `province` TEXT DEFAULT NULL");
    database.execSQL("ALTER TABLE `prj_list_item` ADD COLUMN `city` TEXT DEFAULT NULL");
  }
}
