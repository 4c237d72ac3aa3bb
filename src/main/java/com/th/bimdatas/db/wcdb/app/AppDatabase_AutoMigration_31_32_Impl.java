/*
 * Moves the schema from version 31 to 32 by creating the hdm_list table, keyed by id, with an
 * index over prjId and routeName.
 */
package com.th.bimdatas.db.wcdb.app;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_31_32_Impl extends Migration {
  public AppDatabase_AutoMigration_31_32_Impl() {
    super(31, 32);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // id and prjId are required, and every other column accepts NULL.
    db.execSQL("CREATE TABLE IF NOT EXISTS `hdm_list` (`id` TEXT NOT NULL, `prjId` TEXT NOT NULL, `fileId` TEXT, `routeName` TEXT, `realMile` REAL, `surfMile` REAL, `layerCode` TEXT, `graphicTypeCode` INTEGER, `showProperty` TEXT, `original` TEXT, `color` TEXT, `lineTуре` TEXT, `lineWidth` REAL, `textHeight` REAL, `textRotation` REAL, `widthFactor` REAL, `fontName` TEXT, `nHor` INTEGER, `nVer` INTEGER, PRIMARY KEY(`id`))");
    // The step from 32 to 33 replaces this index with index_hdm_prj_id.
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_prj_id` ON `hdm_list` (`prjId`, `routeName`)");
  }
}
