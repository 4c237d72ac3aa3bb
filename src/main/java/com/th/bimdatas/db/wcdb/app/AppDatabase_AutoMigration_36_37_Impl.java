/*
 * Upgrades the schema from version 36 to 37 by creating the graphic_edit_dto table, keyed by an
 * auto-incrementing rid, and two indexes on it; no existing table or row is touched.
 */
package com.th.bimdatas.db.wcdb.app;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_36_37_Impl extends Migration {
  public AppDatabase_AutoMigration_36_37_Impl() {
    super(36, 37);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase database) {
    database.execSQL("CREATE TABLE IF NOT EXISTS `graphic_edit_dto` (`rid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chgLonlatWkt` TEXT, `fileName` TEXT, `graphicId` TEXT, `id` TEXT, `layer` TEXT, `prjId` TEXT NOT NULL)");
    // Serves filtering by prjId; the next index serves lookups by fileName alone or by fileName
    // with layer.
    database.execSQL("CREATE INDEX IF NOT EXISTS `index_graphic_edit_dto_id` ON `graphic_edit_dto` (`prjId`)");
    database.execSQL("CREATE INDEX IF NOT EXISTS `index_graphic_edit_dto_layer` ON `graphic_edit_dto` (`fileName`, `layer`)");
  }
}
