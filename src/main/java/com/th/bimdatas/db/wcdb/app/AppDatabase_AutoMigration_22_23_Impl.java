/*
 * Moves the schema from version 22 to 23 by adding a nullable image text column to inv_ext_media.
 */
package com.th.bimdatas.db.wcdb.app;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_22_23_Impl extends Migration {
  public AppDatabase_AutoMigration_22_23_Impl() {
    super(22, 23);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // Existing rows read NULL.
    db.execSQL("ALTER TABLE `inv_ext_media` ADD COLUMN `image` TEXT DEFAULT NULL");
  }
}
