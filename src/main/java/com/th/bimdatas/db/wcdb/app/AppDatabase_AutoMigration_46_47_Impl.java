/*
 * Moves the database from version 46 to 47 without touching the schema, since migrate runs no
 * statements.
 */
package com.th.bimdatas.db.wcdb.app;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_46_47_Impl extends Migration {
  public AppDatabase_AutoMigration_46_47_Impl() {
    super(46, 47);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
  }
}
