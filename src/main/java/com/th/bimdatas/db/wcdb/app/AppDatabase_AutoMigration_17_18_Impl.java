/*
 * Moves the schema from version 17 to 18 by adding a nullable createUser text column to form_data.
 */
package com.th.bimdatas.db.wcdb.app;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_17_18_Impl extends Migration {
  public AppDatabase_AutoMigration_17_18_Impl() {
    super(17, 18);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // Existing rows read NULL.
    db.execSQL("ALTER TABLE `form_data` ADD COLUMN `createUser` TEXT DEFAULT NULL");
  }
}
