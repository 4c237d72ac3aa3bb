/*
 * Moves the schema from version 20 to 21 by creating the sketch_list table, keyed by a required
 * text id, and an index on its folderName column.
 */
package com.th.bimdatas.db.wcdb.app;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_20_21_Impl extends Migration {
  public AppDatabase_AutoMigration_20_21_Impl() {
    super(20, 21);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `sketch_list` (`id` TEXT NOT NULL, `folderName` TEXT, `fileName` TEXT, `layer` TEXT, `graphicTypeCode` INTEGER, `showProperty` TEXT, `original` TEXT, `color` TEXT, `textHeight` REAL, `textRotation` REAL, `widthFactor` REAL, `dataList` TEXT, PRIMARY KEY(`id`))");
    // This runs after the table exists so the column is there, and IF NOT EXISTS skips it when the
    // index is already present.
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_folder_name` ON `sketch_list` (`folderName`)");
  }
}
