/*
 * Upgrades version 49 to 50 by appending a nullable commonTplFieldId column to lb_type_cfg_item
 * and creating the analysis_result table, keyed by an auto-incrementing uid, with an index on
 * prjId.
 */
package com.th.bimdatas.db.wcdb.app;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_49_50_Impl extends Migration {
  public AppDatabase_AutoMigration_49_50_Impl() {
    super(49, 50);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase database) {
    database.execSQL("ALTER TABLE `lb_type_cfg_item` ADD COLUMN `commonTplFieldId` TEXT DEFAULT NULL");
    database.execSQL("CREATE TABLE IF NOT EXISTS `analysis_result` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT NOT NULL, `property` TEXT, `prjId` TEXT)");
    database.execSQL("CREATE INDEX IF NOT EXISTS `index_analysis_result_prj_id` ON `analysis_result` (`prjId`)");
  }
}
