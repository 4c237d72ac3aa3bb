/*
 * Moves the schema from version 24 to 25 by rebuilding inv_ext_media with sourceId as its required
 * primary key and id allowed to be NULL. SQLite cannot change a primary key in place, so rows are
 * copied into a new table before the old one is dropped and the copy renamed.
 */
package com.th.bimdatas.db.wcdb.app;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_24_25_Impl extends Migration {
  public AppDatabase_AutoMigration_24_25_Impl() {
    super(24, 25);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_inv_ext_media` (`fileId` TEXT, `id` TEXT, `note` TEXT, `params` TEXT, `prjId` TEXT NOT NULL, `image` TEXT, `sourceId` TEXT NOT NULL, PRIMARY KEY(`sourceId`))");
    // Any old row with a NULL or repeated sourceId makes this insert fail under the new key.
    db.execSQL("INSERT INTO `_new_inv_ext_media` (`fileId`,`id`,`note`,`params`,`prjId`,`image`,`sourceId`) SELECT `fileId`,`id`,`note`,`params`,`prjId`,`image`,`sourceId` FROM `inv_ext_media`");
    db.execSQL("DROP TABLE `inv_ext_media`");
    db.execSQL("ALTER TABLE `_new_inv_ext_media` RENAME TO `inv_ext_media`");
    // Dropping the old table also dropped its index, so it is rebuilt here on the renamed table.
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_inv_prj_id` ON `inv_ext_media` (`prjId`)");
  }
}
