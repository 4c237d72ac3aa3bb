/*
 * Upgrades version 50 to 51 by appending a nullable integer addTime column to prj_list_item; rows
 * that already exist read NULL there.
 */
package com.th.bimdatas.db.wcdb.app;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_50_51_Impl extends Migration {
  public AppDatabase_AutoMigration_50_51_Impl() {
    super(50, 51);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase database) {
    database.execSQL("ALTER TABLE `prj_list_item` ADD COLUMN `addTime` INTEGER DEFAULT NULL");
  }
}
