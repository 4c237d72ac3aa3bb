/*
 * Upgrades version 42 to 43 by creating filter_area_data, whose primary key prjId allows one row
 * per prjId value, plus an index on that same column.
 */
package com.th.bimdatas.db.wcdb.app;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_42_43_Impl extends Migration {
  public AppDatabase_AutoMigration_42_43_Impl() {
    super(42, 43);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase database) {
    database.execSQL("CREATE TABLE IF NOT EXISTS `filter_area_data` (`prjId` TEXT NOT NULL, `typeList` TEXT, `startTime` TEXT, `endTime` TEXT, `userList` TEXT, `rawUserList` TEXT, PRIMARY KEY(`prjId`))");
    database.execSQL("CREATE INDEX IF NOT EXISTS `filter_area_id` ON `filter_area_data` (`prjId`)");
  }
}
