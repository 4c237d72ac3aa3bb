/*
 * Moves the schema from version 11 to 12 by adding the same nullable integer column, precise, to
 * two tables.
 */
package com.th.bimdatas.db.wcdb.app;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_11_12_Impl extends Migration {
  public AppDatabase_AutoMigration_11_12_Impl() {
    super(11, 12);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // The two statements do not depend on each other, and each existing row starts with NULL.
    db.execSQL("ALTER TABLE `contain_template` ADD COLUMN `precise` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `form_node` ADD COLUMN `precise` INTEGER DEFAULT NULL");
  }
}
