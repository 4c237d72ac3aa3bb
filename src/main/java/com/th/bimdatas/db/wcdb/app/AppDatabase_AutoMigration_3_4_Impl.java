/*
 * Upgrades version 3 to 4 by appending six columns to form_node: five nullable text columns and
 * the integer monitorOnce.
 */
package com.th.bimdatas.db.wcdb.app;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_3_4_Impl extends Migration {
  public AppDatabase_AutoMigration_3_4_Impl() {
    super(3, 4);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase database) {
    database.execSQL("ALTER TABLE `form_node` ADD COLUMN `controlId` TEXT DEFAULT NULL");
    database.execSQL("ALTER TABLE `form_node` ADD COLUMN `linkageTypeId` TEXT DEFAULT NULL");
    database.execSQL("ALTER TABLE `form_node` ADD COLUMN `linkageConditions` TEXT DEFAULT NULL");
    database.execSQL("ALTER TABLE `form_node` ADD COLUMN `linkageDataNodeId` TEXT DEFAULT NULL");
    database.execSQL("ALTER TABLE `form_node` ADD COLUMN `formula` TEXT DEFAULT NULL");
    // SQLite accepts an added NOT NULL column only with a non-null default, and that default also
    // fills monitorOnce in every existing row.
    database.execSQL("ALTER TABLE `form_node` ADD COLUMN `monitorOnce` INTEGER NOT NULL DEFAULT false");
  }
}
