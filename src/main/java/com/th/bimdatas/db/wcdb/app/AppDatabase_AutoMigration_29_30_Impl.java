/*
 * Moves the schema from version 29 to 30 by adding a required integer fileType column to
 * layer_type_list.
 */
package com.th.bimdatas.db.wcdb.app;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_29_30_Impl extends Migration {
  public AppDatabase_AutoMigration_29_30_Impl() {
    super(29, 30);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // ADD COLUMN with NOT NULL needs a non-null default, so every existing row receives -1.
    db.execSQL("ALTER TABLE `layer_type_list` ADD COLUMN `fileType` INTEGER NOT NULL DEFAULT -1");
  }
}
