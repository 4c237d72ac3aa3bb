/*
 * Moves the schema from version 28 to 29 by adding nullable tplId and fileId text columns to
 * sketch_list.
 */
package com.th.bimdatas.db.wcdb.app;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_28_29_Impl extends Migration {
  public AppDatabase_AutoMigration_28_29_Impl() {
    super(28, 29);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // Existing sketch rows read NULL in both columns.
    db.execSQL("ALTER TABLE `sketch_list` ADD COLUMN `tplId` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `sketch_list` ADD COLUMN `fileId` TEXT DEFAULT NULL");
  }
}
