/*
 * Upgrades version 40 to 41 by creating the empty prj_config_item table, keyed by text id, with a
 * composite index on id and prjId.
 */
package com.th.bimdatas.db.wcdb.app;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_40_41_Impl extends Migration {
  public AppDatabase_AutoMigration_40_41_Impl() {
    super(40, 41);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase database) {
    database.execSQL("CREATE TABLE IF NOT EXISTS `prj_config_item` (`createBy` TEXT, `createTime` INTEGER, `data` TEXT, `id` TEXT NOT NULL, `kind` TEXT, `prjId` TEXT, `updateBy` TEXT, `updateTime` INTEGER, PRIMARY KEY(`id`))");
    // id leads this index, so lookups by id alone can use it as well as those by id and prjId.
    database.execSQL("CREATE INDEX IF NOT EXISTS `configItemId` ON `prj_config_item` (`id`, `prjId`)");
  }
}
