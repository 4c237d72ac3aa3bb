/*
 * Upgrades version 48 to 49 by creating four empty tables, dt_group, dt_group_item, lb_type_cfg
 * and lb_type_cfg_item, each with its indexes. Nothing is copied or altered, and because every
 * statement uses IF NOT EXISTS, a table or index already present under the same name is kept as it
 * stands.
 */
package com.th.bimdatas.db.wcdb.app;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_48_49_Impl extends Migration {
  public AppDatabase_AutoMigration_48_49_Impl() {
    super(48, 49);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase database) {
    database.execSQL("CREATE TABLE IF NOT EXISTS `dt_group` (`groupId` TEXT NOT NULL, `id` TEXT, `name` TEXT, `dtIds` TEXT NOT NULL, `invIds` TEXT NOT NULL, `prjId` TEXT NOT NULL, PRIMARY KEY(`groupId`))");
    database.execSQL("CREATE INDEX IF NOT EXISTS `index_dt_group_prj_id` ON `dt_group` (`prjId`)");
    // Each item row carries a groupId and a dataType; groupId gets its own index below, next to
    // the prjId index.
    database.execSQL("CREATE TABLE IF NOT EXISTS `dt_group_item` (`id` TEXT NOT NULL, `groupId` TEXT NOT NULL, `dataType` INTEGER NOT NULL, `prjId` TEXT NOT NULL, PRIMARY KEY(`id`))");
    database.execSQL("CREATE INDEX IF NOT EXISTS `index_dt_group_item_prj_id` ON `dt_group_item` (`prjId`)");
    database.execSQL("CREATE INDEX IF NOT EXISTS `index_dt_group_item_group_id` ON `dt_group_item` (`groupId`)");
    database.execSQL("CREATE TABLE IF NOT EXISTS `lb_type_cfg` (`layers` TEXT, `typeId` TEXT, `typeName` TEXT, `typeCode` TEXT, `type` INTEGER NOT NULL, `prjId` TEXT, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
    database.execSQL("CREATE INDEX IF NOT EXISTS `index_lb_type_cfg_prj_id` ON `lb_type_cfg` (`prjId`)");
    // Rows carry typeId and parentId, both indexed below; those index names begin with lb_type_cfg
    // but are built on lb_type_cfg_item.
    database.execSQL("CREATE TABLE IF NOT EXISTS `lb_type_cfg_item` (`typeId` TEXT, `typeCode` TEXT, `fieldId` TEXT, `typeName` TEXT, `subTypeName` TEXT, `propMapping` TEXT, `propMappingName` TEXT, `parentId` TEXT, `id` TEXT NOT NULL, `prjId` TEXT, PRIMARY KEY(`id`))");
    database.execSQL("CREATE INDEX IF NOT EXISTS `index_lb_type_cfg_type_id` ON `lb_type_cfg_item` (`typeId`)");
    database.execSQL("CREATE INDEX IF NOT EXISTS `index_lb_type_cfg_parent_id` ON `lb_type_cfg_item` (`parentId`)");
  }
}
