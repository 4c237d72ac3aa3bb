/*
 * Moves the schema from version 16 to 17 in two parts. It adds three nullable real columns to
 * terrain_data, then creates the form_relation table keyed by invId, with an index on that key.
 */
package com.th.bimdatas.db.wcdb.app;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_16_17_Impl extends Migration {
  public AppDatabase_AutoMigration_16_17_Impl() {
    super(16, 17);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `terrain_data` ADD COLUMN `textHeight` REAL DEFAULT NULL");
    db.execSQL("ALTER TABLE `terrain_data` ADD COLUMN `widthFactor` REAL DEFAULT NULL");
    db.execSQL("ALTER TABLE `terrain_data` ADD COLUMN `textRotation` REAL DEFAULT NULL");
    // Because of IF NOT EXISTS, this statement and the index after it do nothing when the table or
    // index is already there.
    db.execSQL("CREATE TABLE IF NOT EXISTS `form_relation` (`invId` TEXT NOT NULL, `relations` TEXT, PRIMARY KEY(`invId`))");
    db.execSQL("CREATE INDEX IF NOT EXISTS `form_relation_id` ON `form_relation` (`invId`)");
  }
}
