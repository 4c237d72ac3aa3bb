/*
 * Upgrades version 5 to 6 by appending nullable text columns to two tables: formula to
 * contain_template, and area and length to form_data. Existing rows read NULL in each.
 */
package com.th.bimdatas.db.wcdb.app;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_5_6_Impl extends Migration {
  public AppDatabase_AutoMigration_5_6_Impl() {
    super(5, 6);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase database) {
    database.execSQL("ALTER TABLE `contain_template` ADD COLUMN `formula` TEXT DEFAULT NULL");
    database.execSQL("ALTER TABLE `form_data` ADD COLUMN `area` TEXT DEFAULT NULL");
    database.execSQL("ALTER TABLE `form_data` ADD COLUMN `length` TEXT DEFAULT NULL");
  }
}
