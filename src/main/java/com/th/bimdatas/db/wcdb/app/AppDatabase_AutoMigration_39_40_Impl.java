/*
 * Upgrades version 39 to 40: creates an empty idx_graphic_edit_dto table holding a min/max X and Y
 * box per integer id, rebuilds inv_ext_media with sourceId as primary key, then passes the
 * database to the spec's onPostMigrate.
 */
package com.th.bimdatas.db.wcdb.app;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_39_40_Impl extends Migration {
  private final AutoMigrationSpec callback = new THAutoMigrationSpec();

  public AppDatabase_AutoMigration_39_40_Impl() {
    super(39, 40);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase database) {
    database.execSQL("CREATE TABLE IF NOT EXISTS `idx_graphic_edit_dto` (`id` INTEGER NOT NULL, `minX` REAL NOT NULL, `minY` REAL NOT NULL, `maxX` REAL NOT NULL, `maxY` REAL NOT NULL, PRIMARY KEY(`id`))");
    database.execSQL("CREATE TABLE IF NOT EXISTS `_new_inv_ext_media` (`fileId` TEXT, `id` TEXT, `note` TEXT, `params` TEXT, `prjId` TEXT NOT NULL, `invId` TEXT, `image` TEXT, `nodeId` TEXT, `hasChange` INTEGER, `sourceId` TEXT NOT NULL, PRIMARY KEY(`sourceId`))");
    // The copy needs every old row to have non-null prjId and sourceId and no two rows sharing a
    // sourceId; otherwise the INSERT fails with a constraint error.
    database.execSQL("INSERT INTO `_new_inv_ext_media` (`fileId`,`id`,`note`,`params`,`prjId`,`invId`,`image`,`nodeId`,`hasChange`,`sourceId`) SELECT `fileId`,`id`,`note`,`params`,`prjId`,`invId`,`image`,`nodeId`,`hasChange`,`sourceId` FROM `inv_ext_media`");
    database.execSQL("DROP TABLE `inv_ext_media`");
    database.execSQL("ALTER TABLE `_new_inv_ext_media` RENAME TO `inv_ext_media`");
    database.execSQL("CREATE INDEX IF NOT EXISTS `index_inv_prj_id` ON `inv_ext_media` (`prjId`)");
    // Runs last, after the rename and index creation, so the hook sees the final version 40
    // tables.
    callback.onPostMigrate(database);
  }
}
