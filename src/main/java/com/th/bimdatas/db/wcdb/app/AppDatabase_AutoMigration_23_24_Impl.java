/*
 * Moves the schema from version 23 to 24 by adding nullable integer columns nHor and nVer to
 * sketch_list.
 */
package com.th.bimdatas.db.wcdb.app;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_23_24_Impl extends Migration {
  public AppDatabase_AutoMigration_23_24_Impl() {
    super(23, 24);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // Rows created before this step read NULL in both columns.
    db.execSQL("ALTER TABLE `sketch_list` ADD COLUMN `nHor` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `sketch_list` ADD COLUMN `nVer` INTEGER DEFAULT NULL");
  }
}
