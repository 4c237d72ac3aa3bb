/*
 * Upgrades version 9 to 10 by rebuilding layer_type_list under a temporary name, copying all
 * thirteen columns across, dropping the old table and renaming the new one into its place.
 */
package com.th.bimdatas.db.wcdb.app;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_9_10_Impl extends Migration {
  public AppDatabase_AutoMigration_9_10_Impl() {
    super(9, 10);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase database) {
    // The rebuilt table declares defaults for color, layerCode, prjId and isVisible; since the
    // copy names every column, those defaults only serve later inserts that omit them.
    database.execSQL("CREATE TABLE IF NOT EXISTS `_new_layer_type_list` (`canEdit` INTEGER NOT NULL, `cnName` TEXT, `color` TEXT NOT NULL DEFAULT '#FFFFFF', `layerCode` TEXT NOT NULL DEFAULT '', `layerGroup` TEXT, `prjId` TEXT NOT NULL DEFAULT '', `totalNum` INTEGER NOT NULL, `downloadedNum` INTEGER NOT NULL, `transformedNum` INTEGER NOT NULL, `status` INTEGER NOT NULL, `level` INTEGER NOT NULL, `isVisible` INTEGER NOT NULL DEFAULT false, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
    // A NULL copied into a NOT NULL column is not replaced by its default, so such a row makes
    // this INSERT fail with a constraint error.
    database.execSQL("INSERT INTO `_new_layer_type_list` (`canEdit`,`cnName`,`color`,`layerCode`,`layerGroup`,`prjId`,`totalNum`,`downloadedNum`,`transformedNum`,`status`,`level`,`isVisible`,`id`) SELECT `canEdit`,`cnName`,`color`,`layerCode`,`layerGroup`,`prjId`,`totalNum`,`downloadedNum`,`transformedNum`,`status`,`level`,`isVisible`,`id` FROM `layer_type_list`");
    database.execSQL("DROP TABLE `layer_type_list`");
    database.execSQL("ALTER TABLE `_new_layer_type_list` RENAME TO `layer_type_list`");
  }
}
