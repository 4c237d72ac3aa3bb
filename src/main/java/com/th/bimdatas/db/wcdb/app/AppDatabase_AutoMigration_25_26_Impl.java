/*
 * Moves the schema from version 25 to 26 by adding a nullable invId text column to inv_ext_media.
 */
package com.th.bimdatas.db.wcdb.app;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_25_26_Impl extends Migration {
  public AppDatabase_AutoMigration_25_26_Impl() {
    super(25, 26);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // Existing rows read NULL.
    db.execSQL("ALTER TABLE `inv_ext_media` ADD COLUMN `invId` TEXT DEFAULT NULL");
  }
}
