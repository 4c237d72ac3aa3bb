/*
 * Moves the schema from version 12 to 13 by adding a required deleteTag column to form_node.
 */
package com.th.bimdatas.db.wcdb.app;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_12_13_Impl extends Migration {
  public AppDatabase_AutoMigration_12_13_Impl() {
    super(12, 13);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // SQLite only accepts a new NOT NULL column when it has a non-null default, so every existing
    // row receives false.
    db.execSQL("ALTER TABLE `form_node` ADD COLUMN `deleteTag` INTEGER NOT NULL DEFAULT false");
  }
}
