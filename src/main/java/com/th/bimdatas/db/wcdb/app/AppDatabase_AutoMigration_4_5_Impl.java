/*
 * Upgrades version 4 to 5 by appending the integer column DK to form_data; being NOT NULL it needs
 * the default, which also fills existing rows.
 */
package com.th.bimdatas.db.wcdb.app;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_4_5_Impl extends Migration {
  public AppDatabase_AutoMigration_4_5_Impl() {
    super(4, 5);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase database) {
    database.execSQL("ALTER TABLE `form_data` ADD COLUMN `DK` INTEGER NOT NULL DEFAULT false");
  }
}
