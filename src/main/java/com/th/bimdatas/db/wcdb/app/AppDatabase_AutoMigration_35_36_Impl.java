/*
 * Moves the schema from version 35 to 36 by adding a nullable integer versionTag column to
 * layer_type_list.
 */
package com.th.bimdatas.db.wcdb.app;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_35_36_Impl extends Migration {
  public AppDatabase_AutoMigration_35_36_Impl() {
    super(35, 36);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // Existing rows read NULL until they are written.
    db.execSQL("ALTER TABLE `layer_type_list` ADD COLUMN `versionTag` INTEGER DEFAULT NULL");
  }
}
