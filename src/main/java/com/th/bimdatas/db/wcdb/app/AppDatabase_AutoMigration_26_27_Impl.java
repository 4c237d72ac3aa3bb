/*
 * Moves the schema from version 26 to 27 by adding a nullable nodeId text column and a nullable
 * hasChange integer column to inv_ext_media.
 */
package com.th.bimdatas.db.wcdb.app;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_26_27_Impl extends Migration {
  public AppDatabase_AutoMigration_26_27_Impl() {
    super(26, 27);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `inv_ext_media` ADD COLUMN `nodeId` TEXT DEFAULT NULL");
    // Both columns start as NULL for existing rows.
    db.execSQL("ALTER TABLE `inv_ext_media` ADD COLUMN `hasChange` INTEGER DEFAULT NULL");
  }
}
