/*
 * Moves the schema from version 13 to 14 by adding two nullable text columns, did3 and parentId,
 * to data_backup.
 */
package com.th.bimdatas.db.wcdb.app;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_13_14_Impl extends Migration {
  public AppDatabase_AutoMigration_13_14_Impl() {
    super(13, 14);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // Rows already in data_backup read NULL in both new columns.
    db.execSQL("ALTER TABLE `data_backup` ADD COLUMN `did3` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `data_backup` ADD COLUMN `parentId` TEXT DEFAULT NULL");
  }
}
