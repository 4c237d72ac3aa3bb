/*
 * Moves the schema from version 21 to 22 by creating inv_ext_media, keyed by a required id, with
 * an index on prjId.
 */
package com.th.bimdatas.db.wcdb.app;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_21_22_Impl extends Migration {
  public AppDatabase_AutoMigration_21_22_Impl() {
    super(21, 22);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // prjId is NOT NULL, while fileId, sourceId and the other columns may hold NULL.
    db.execSQL("CREATE TABLE IF NOT EXISTS `inv_ext_media` (`fileId` TEXT, `id` TEXT NOT NULL, `note` TEXT, `params` TEXT, `prjId` TEXT NOT NULL, `sourceId` TEXT, PRIMARY KEY(`id`))");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_inv_prj_id` ON `inv_ext_media` (`prjId`)");
  }
}
