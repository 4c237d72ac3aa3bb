/*
 * Upgrades version 37 to 38 by rebuilding graphic_edit_dto with a new nullable color column,
 * copying every existing row across and then recreating its two indexes.
 */
package com.th.bimdatas.db.wcdb.app;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_37_38_Impl extends Migration {
  public AppDatabase_AutoMigration_37_38_Impl() {
    super(37, 38);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase database) {
    // color sits between chgLonlatWkt and fileName, a position ADD COLUMN cannot give because it
    // only appends, so a new table is built under a temporary name.
    database.execSQL("CREATE TABLE IF NOT EXISTS `_new_graphic_edit_dto` (`rid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chgLonlatWkt` TEXT, `color` TEXT, `fileName` TEXT, `graphicId` TEXT, `id` TEXT, `layer` TEXT, `prjId` TEXT NOT NULL)");
    // color is left out of the copy, so each migrated row gets NULL there; rid is copied so every
    // row keeps its key.
    database.execSQL("INSERT INTO `_new_graphic_edit_dto` (`rid`,`chgLonlatWkt`,`fileName`,`graphicId`,`id`,`layer`,`prjId`) SELECT `rid`,`chgLonlatWkt`,`fileName`,`graphicId`,`id`,`layer`,`prjId` FROM `graphic_edit_dto`");
    database.execSQL("DROP TABLE `graphic_edit_dto`");
    database.execSQL("ALTER TABLE `_new_graphic_edit_dto` RENAME TO `graphic_edit_dto`");
    // The old indexes went away with the dropped table, so both are created again after the
    // rename.
    database.execSQL("CREATE INDEX IF NOT EXISTS `index_graphic_edit_dto_id` ON `graphic_edit_dto` (`prjId`)");
    database.execSQL("CREATE INDEX IF NOT EXISTS `index_graphic_edit_dto_layer` ON `graphic_edit_dto` (`fileName`, `layer`)");
  }
}
