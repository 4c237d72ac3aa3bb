/*
 * Moves the schema from version 27 to 28 by adding the same nullable sketch text column to
 * contain_template and form_node.
 */
package com.th.bimdatas.db.wcdb.app;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_27_28_Impl extends Migration {
  public AppDatabase_AutoMigration_27_28_Impl() {
    super(27, 28);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // Existing rows in both tables read NULL.
    db.execSQL("ALTER TABLE `contain_template` ADD COLUMN `sketch` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `form_node` ADD COLUMN `sketch` TEXT DEFAULT NULL");
  }
}
