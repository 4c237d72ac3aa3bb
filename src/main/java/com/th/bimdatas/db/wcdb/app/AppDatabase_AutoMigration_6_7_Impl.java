/*
 * Upgrades version 6 to 7 by creating the empty data_backup table, keyed by text id, and an index
 * on prjId and type together.
 */
package com.th.bimdatas.db.wcdb.app;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_6_7_Impl extends Migration {
  public AppDatabase_AutoMigration_6_7_Impl() {
    super(6, 7);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase database) {
    database.execSQL("CREATE TABLE IF NOT EXISTS `data_backup` (`id` TEXT NOT NULL, `did` TEXT NOT NULL, `did2` TEXT, `data` TEXT NOT NULL, `type` TEXT NOT NULL, `prjId` TEXT, `createTime` INTEGER NOT NULL, `createUserId` TEXT NOT NULL, `createUserName` TEXT NOT NULL, PRIMARY KEY(`id`))");
    // prjId leads the index, so it serves lookups by prjId alone or by prjId with type.
    database.execSQL("CREATE INDEX IF NOT EXISTS `index_data_backup_id` ON `data_backup` (`prjId`, `type`)");
  }
}
