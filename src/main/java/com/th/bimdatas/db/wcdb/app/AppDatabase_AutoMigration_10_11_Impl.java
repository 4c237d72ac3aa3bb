/*
 * Moves the app database from schema version 10 to 11 by adding a text column to layer_type_list.
 */
package com.th.bimdatas.db.wcdb.app;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_10_11_Impl extends Migration {
  public AppDatabase_AutoMigration_10_11_Impl() {
    super(10, 11);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // Every existing row gets NULL in the new column.
    db.execSQL("ALTER TABLE `layer_type_list` ADD COLUMN `boundingBox` TEXT DEFAULT NULL");
  }
}
