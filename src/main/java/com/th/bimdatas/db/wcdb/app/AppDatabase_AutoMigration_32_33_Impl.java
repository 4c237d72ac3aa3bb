/*
 * Moves the schema from version 32 to 33 by rebuilding hdm_list with a new nullable data column
 * placed after surfMile. Rows are copied into a new table, the old table is dropped, the copy is
 * renamed, and the index is recreated under a new name. Each step needs the one before it, so they
 * must run in this order.
 */
package com.th.bimdatas.db.wcdb.app;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_32_33_Impl extends Migration {
  public AppDatabase_AutoMigration_32_33_Impl() {
    super(32, 33);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_hdm_list` (`id` TEXT NOT NULL, `prjId` TEXT NOT NULL, `fileId` TEXT, `routeName` TEXT, `realMile` REAL, `surfMile` REAL, `data` TEXT, `layerCode` TEXT, `graphicTypeCode` INTEGER, `showProperty` TEXT, `original` TEXT, `color` TEXT, `lineTуре` TEXT, `lineWidth` REAL, `textHeight` REAL, `textRotation` REAL, `widthFactor` REAL, `fontName` TEXT, `nHor` INTEGER, `nVer` INTEGER, PRIMARY KEY(`id`))");
    // data is left out of both column lists, so every copied row gets NULL there.
    db.execSQL("INSERT INTO `_new_hdm_list` (`id`,`prjId`,`fileId`,`routeName`,`realMile`,`surfMile`,`layerCode`,`graphicTypeCode`,`showProperty`,`original`,`color`,`lineTуре`,`lineWidth`,`textHeight`,`textRotation`,`widthFactor`,`fontName`,`nHor`,`nVer`) SELECT `id`,`prjId`,`fileId`,`routeName`,`realMile`,`surfMile`,`layerCode`,`graphicTypeCode`,`showProperty`,`original`,`color`,`lineTуре`,`lineWidth`,`textHeight`,`textRotation`,`widthFactor`,`fontName`,`nHor`,`nVer` FROM `hdm_list`");
    db.execSQL("DROP TABLE `hdm_list`");
    db.execSQL("ALTER TABLE `_new_hdm_list` RENAME TO `hdm_list`");
    // Dropping hdm_list also dropped index_prj_id, so this is the only index left on the table.
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_hdm_prj_id` ON `hdm_list` (`prjId`, `routeName`)");
  }
}
