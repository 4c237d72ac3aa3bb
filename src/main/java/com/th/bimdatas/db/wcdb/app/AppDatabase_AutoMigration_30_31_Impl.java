/*
 * Moves the schema from version 30 to 31 by creating two tables, catalogX_config_list and
 * catalogX_texture. Each is keyed by a text id and has a composite index.
 */
package com.th.bimdatas.db.wcdb.app;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_30_31_Impl extends Migration {
  public AppDatabase_AutoMigration_30_31_Impl() {
    super(30, 31);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // Every column is NOT NULL, so each insert must supply all values.
    db.execSQL("CREATE TABLE IF NOT EXISTS `catalogX_config_list` (`createBy` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `data` TEXT NOT NULL, `id` TEXT NOT NULL, `kind` TEXT NOT NULL, `status` INTEGER NOT NULL, `tplId` TEXT NOT NULL, `updateBy` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_config_list_id` ON `catalogX_config_list` (`id`, `tplId`)");
    // Only file may be NULL here, and the index pairs id with orgId, just as the config index
    // pairs id with tplId.
    db.execSQL("CREATE TABLE IF NOT EXISTS `catalogX_texture` (`file` TEXT, `fileId` TEXT NOT NULL, `id` TEXT NOT NULL, `name` TEXT NOT NULL, `orgId` TEXT NOT NULL, `textureType` TEXT NOT NULL, `type` INTEGER NOT NULL, `path` TEXT NOT NULL, PRIMARY KEY(`id`))");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_texture_id` ON `catalogX_texture` (`id`, `orgId`)");
  }
}
