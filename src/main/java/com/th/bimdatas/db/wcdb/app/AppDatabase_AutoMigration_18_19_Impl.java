/*
 * Moves the schema from version 18 to 19 by adding one nullable column to form_data and one to
 * form_relation.
 */
package com.th.bimdatas.db.wcdb.app;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_18_19_Impl extends Migration {
  public AppDatabase_AutoMigration_18_19_Impl() {
    super(18, 19);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `form_data` ADD COLUMN `category` INTEGER DEFAULT NULL");
    // form_relation must already exist here, since the step from 16 to 17 creates it.
    db.execSQL("ALTER TABLE `form_relation` ADD COLUMN `prjId` TEXT DEFAULT NULL");
  }
}
