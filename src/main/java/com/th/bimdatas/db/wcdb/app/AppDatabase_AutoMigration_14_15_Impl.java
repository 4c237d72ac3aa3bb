/*
 * Moves the schema from version 14 to 15 by adding nullable tplId and otherId text columns to
 * form_node_value.
 */
package com.th.bimdatas.db.wcdb.app;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_14_15_Impl extends Migration {
  public AppDatabase_AutoMigration_14_15_Impl() {
    super(14, 15);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // Existing rows keep their data and read NULL in both columns.
    db.execSQL("ALTER TABLE `form_node_value` ADD COLUMN `tplId` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `form_node_value` ADD COLUMN `otherId` TEXT DEFAULT NULL");
  }
}
