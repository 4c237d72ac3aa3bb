/*
 * Moves the schema from version 15 to 16 by adding a nullable serverData text column to form_data.
 */
package com.th.bimdatas.db.wcdb.app;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_15_16_Impl extends Migration {
  public AppDatabase_AutoMigration_15_16_Impl() {
    super(15, 16);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // Existing rows read NULL.
    db.execSQL("ALTER TABLE `form_data` ADD COLUMN `serverData` TEXT DEFAULT NULL");
  }
}
