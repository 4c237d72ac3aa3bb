/*
 * Moves the database from version 47 to 48 without touching the schema, since migrate runs no
 * statements.
 */
package com.th.bimdatas.db.wcdb.app;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_47_48_Impl extends Migration {
  public AppDatabase_AutoMigration_47_48_Impl() {
    super(47, 48);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
  }
}
