/*
 * Builds and opens the app's Room-managed SQLite file, keeps Room's change tracking over its 26
 * tables and hands out lazily created DAOs. createOpenHelper wraps a RoomOpenHelper delegate whose
 * callbacks create, drop, open and pre-migrate the file, and passes it to the factory from the
 * builder configuration. onOpen stores the opened database and starts the invalidation tracker
 * that createInvalidationTracker built over the same table names. Upgrades run through the 50
 * single-step auto migrations from getAutoMigrations, and clearAllTables empties every table in
 * one transaction before compacting the file.
 */
package com.th.bimdatas.db.wcdb.app;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.th.bimdatas.app.terrain.db.GraphicEditDtoDao;
import com.th.bimdatas.app.terrain.db.GraphicEditDtoDao_Impl;
import com.th.bimdatas.app.terrain.db.GraphicEditDtoIdxDao;
import com.th.bimdatas.app.terrain.db.GraphicEditDtoIdxDao_Impl;
import com.th.bimdatas.app.terrain.db.TerrainDataDao;
import com.th.bimdatas.app.terrain.db.TerrainDataDao_Impl;
import com.th.bimdatas.app.upload.db.UploadTaskDao;
import com.th.bimdatas.app.upload.db.UploadTaskDao_Impl;
import com.th.bimdatas.datacenter.db.RouteDao;
import com.th.bimdatas.datacenter.db.RouteDao_Impl;
import com.th.bimdatas.db.wcdb.app.dao.AnalysisResultDao;
import com.th.bimdatas.db.wcdb.app.dao.AnalysisResultDao_Impl;
import com.th.bimdatas.db.wcdb.app.dao.CatalogXConfigListDao;
import com.th.bimdatas.db.wcdb.app.dao.CatalogXConfigListDao_Impl;
import com.th.bimdatas.db.wcdb.app.dao.CatalogXTextureDao;
import com.th.bimdatas.db.wcdb.app.dao.CatalogXTextureDao_Impl;
import com.th.bimdatas.db.wcdb.app.dao.ContainTemplateDao;
import com.th.bimdatas.db.wcdb.app.dao.ContainTemplateDao_Impl;
import com.th.bimdatas.db.wcdb.app.dao.DTGroupDao;
import com.th.bimdatas.db.wcdb.app.dao.DTGroupDao_Impl;
import com.th.bimdatas.db.wcdb.app.dao.DTGroupItemDao;
import com.th.bimdatas.db.wcdb.app.dao.DTGroupItemDao_Impl;
import com.th.bimdatas.db.wcdb.app.dao.DataBackupDao;
import com.th.bimdatas.db.wcdb.app.dao.DataBackupDao_Impl;
import com.th.bimdatas.db.wcdb.app.dao.FilterAreaDataDao;
import com.th.bimdatas.db.wcdb.app.dao.FilterAreaDataDao_Impl;
import com.th.bimdatas.db.wcdb.app.dao.FormDataDao;
import com.th.bimdatas.db.wcdb.app.dao.FormDataDao_Impl;
import com.th.bimdatas.db.wcdb.app.dao.FormNodeDao;
import com.th.bimdatas.db.wcdb.app.dao.FormNodeDao_Impl;
import com.th.bimdatas.db.wcdb.app.dao.FormRelationDao;
import com.th.bimdatas.db.wcdb.app.dao.FormRelationDao_Impl;
import com.th.bimdatas.db.wcdb.app.dao.FormValueDao;
import com.th.bimdatas.db.wcdb.app.dao.FormValueDao_Impl;
import com.th.bimdatas.db.wcdb.app.dao.HdmListDao;
import com.th.bimdatas.db.wcdb.app.dao.HdmListDao_Impl;
import com.th.bimdatas.db.wcdb.app.dao.InvExtMediaDao;
import com.th.bimdatas.db.wcdb.app.dao.InvExtMediaDao_Impl;
import com.th.bimdatas.db.wcdb.app.dao.LBCfgDao;
import com.th.bimdatas.db.wcdb.app.dao.LBCfgDao_Impl;
import com.th.bimdatas.db.wcdb.app.dao.LBTypeDao;
import com.th.bimdatas.db.wcdb.app.dao.LBTypeDao_Impl;
import com.th.bimdatas.db.wcdb.app.dao.LayerTypeListDao;
import com.th.bimdatas.db.wcdb.app.dao.LayerTypeListDao_Impl;
import com.th.bimdatas.db.wcdb.app.dao.PrjConfigDao;
import com.th.bimdatas.db.wcdb.app.dao.PrjConfigDao_Impl;
import com.th.bimdatas.db.wcdb.app.dao.PrjListDao;
import com.th.bimdatas.db.wcdb.app.dao.PrjListDao_Impl;
import com.th.bimdatas.db.wcdb.app.dao.SketchListDao;
import com.th.bimdatas.db.wcdb.app.dao.SketchListDao_Impl;
import com.th.bimdatas.db.wcdb.app.dao.TypeTreeDao;
import com.th.bimdatas.db.wcdb.app.dao.TypeTreeDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of AppDatabase: creates the schema at version 53, the version the
 * AutoMigration classes reach, and hands out one instance of each DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field stays null until its getter first runs, is then set once under the lock, and is
  // never reset in this class. Because the field is volatile, the unlocked read in the getter sees
  // a fully built DAO created on another thread.
  private volatile PrjListDao _prjListDao;

  private volatile LBTypeDao _lbTypeDao;

  private volatile LBCfgDao _lbCfgDao;

  private volatile LayerTypeListDao _layerTypeDao;

  private volatile FilterAreaDataDao _filterAreaDataDao;

  private volatile SketchListDao _sketchListDao;

  private volatile FormDataDao _formDataDao;

  private volatile FormNodeDao _formNodeDao;

  private volatile FormRelationDao _formRelationDao;

  private volatile FormValueDao _formValueDao;

  private volatile ContainTemplateDao _containTemplateDao;

  private volatile UploadTaskDao _uploadTaskDao;

  private volatile RouteDao _routeDao;

  private volatile DTGroupDao _dtGroupDao;

  private volatile DTGroupItemDao _dtGroupItemDao;

  private volatile GraphicEditDtoDao _graphicEditDtoDao;

  private volatile GraphicEditDtoIdxDao _graphicEditDtoIdxDao;

  private volatile DataBackupDao _dataBackupDao;

  private volatile CatalogXConfigListDao _catalogXConfigListDao;

  private volatile CatalogXTextureDao _catalogXTextureDao;

  private volatile TypeTreeDao _typeTreeDao;

  private volatile HdmListDao _hdmListDao;

  private volatile AnalysisResultDao _analysisResultDao;

  private volatile TerrainDataDao _terrainDataDao;

  private volatile PrjConfigDao _prjConfigDao;

  private volatile InvExtMediaDao _invExtMediaDaoDao;

  // The delegate methods below are invoked through RoomOpenHelper as the file is opened:
  // createAllTables and onCreate for a new file, onPreMigrate, migrations and onValidateSchema for
  // an older version, and onOpen last.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 53 is the schema version the file is set to. Opening a file with a lower version takes the
    // upgrade path, so a schema change needs this number, the tables below and a new migration to
    // move together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(53) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Each CREATE uses IF NOT EXISTS, so a table already in the file is left as it is even
        // when its columns differ from this statement. These statements only shape tables that do
        // not yet exist.
        db.execSQL("CREATE TABLE IF NOT EXISTS `prj_list_item` (`id` TEXT, `prjName` TEXT, `prjRealName` TEXT, `permission` TEXT, `uintInCharge` TEXT, `investigationUnit` TEXT, `prjInCharge` TEXT, `prjNo` TEXT, `prjStageId` TEXT, `oldPrjStageId` TEXT, `orgId` TEXT, `createBy` TEXT, `createTime` TEXT, `startTime` TEXT, `endTime` TEXT, `note` TEXT, `projectionParameters` TEXT, `realProjectionParams` TEXT, `updateBy` TEXT, `updateTime` TEXT, `editUsers` TEXT, `tplId` TEXT, `province` TEXT, `city` TEXT, `kind` INTEGER, `areas` TEXT, `owner` TEXT, `addTime` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `lb_type_cfg_item` (`typeId` TEXT, `typeCode` TEXT, `fieldId` TEXT, `typeName` TEXT, `subTypeName` TEXT, `propMapping` TEXT, `propMappingName` TEXT, `parentId` TEXT, `id` TEXT NOT NULL, `prjId` TEXT, `commonTplFieldId` TEXT DEFAULT NULL, PRIMARY KEY(`id`))");
        // Indexes on typeId and parentId let lookups by either column avoid a full scan of
        // lb_type_cfg_item.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_lb_type_cfg_type_id` ON `lb_type_cfg_item` (`typeId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_lb_type_cfg_parent_id` ON `lb_type_cfg_item` (`parentId`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `lb_type_cfg` (`layers` TEXT, `typeId` TEXT, `typeName` TEXT, `typeCode` TEXT, `type` INTEGER NOT NULL, `prjId` TEXT, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_lb_type_cfg_prj_id` ON `lb_type_cfg` (`prjId`)");
        // A column declared NOT NULL with a DEFAULT takes that default when an insert or an ALTER
        // TABLE ADD COLUMN leaves it out. For example, color becomes '#FFFFFF' and fileType
        // becomes -1, while boundingBox and versionTag default to NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `layer_type_list` (`canEdit` INTEGER NOT NULL, `cnName` TEXT, `color` TEXT NOT NULL DEFAULT '#FFFFFF', `layerCode` TEXT NOT NULL DEFAULT '', `layerGroup` TEXT, `prjId` TEXT NOT NULL DEFAULT '', `totalNum` INTEGER NOT NULL, `downloadedNum` INTEGER NOT NULL, `transformedNum` INTEGER NOT NULL, `status` INTEGER NOT NULL, `level` INTEGER NOT NULL, `isVisible` INTEGER NOT NULL DEFAULT false, `id` TEXT NOT NULL, `boundingBox` TEXT DEFAULT NULL, `fileType` INTEGER NOT NULL DEFAULT -1, `versionTag` INTEGER DEFAULT NULL, PRIMARY KEY(`id`))");
        // filter_area_data holds at most one row per prjId, its primary key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `filter_area_data` (`prjId` TEXT NOT NULL, `typeList` TEXT, `startTime` TEXT, `endTime` TEXT, `userList` TEXT, `rawUserList` TEXT, PRIMARY KEY(`prjId`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `filter_area_id` ON `filter_area_data` (`prjId`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `sketch_list` (`id` TEXT NOT NULL, `folderName` TEXT, `fileName` TEXT, `layer` TEXT, `graphicTypeCode` INTEGER, `showProperty` TEXT, `original` TEXT, `color` TEXT, `textHeight` REAL, `textRotation` REAL, `widthFactor` REAL, `dataList` TEXT, `nHor` INTEGER DEFAULT NULL, `nVer` INTEGER DEFAULT NULL, `tplId` TEXT DEFAULT NULL, `fileId` TEXT DEFAULT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_folder_name` ON `sketch_list` (`folderName`)");
        // udid is the key of form_data. Most TEXT columns here may be NULL, while dataType,
        // deleteFlag, prvate and DK must always hold integers.
        db.execSQL("CREATE TABLE IF NOT EXISTS `form_data` (`udid` TEXT, `sid` TEXT, `graphics` TEXT, `tplId` TEXT, `typeId` TEXT, `subTypeId` TEXT, `mile` TEXT, `acrossMile` TEXT, `startMile` TEXT, `endMile` TEXT, `note` TEXT, `dataType` INTEGER NOT NULL, `number` TEXT, `offset` TEXT, `lzxDisData` TEXT, `angle` TEXT, `routeAngle` TEXT, `area` TEXT, `length` TEXT, `prjId` TEXT, `routeId` TEXT, `drillId` TEXT, `designId` TEXT, `relDtId` TEXT, `medias` TEXT, `createBy` TEXT, `createUser` TEXT, `createTime` TEXT, `deleteFlag` INTEGER NOT NULL, `url` TEXT, `deleteUrl` TEXT, `listUrl` TEXT, `json` TEXT, `prvate` INTEGER NOT NULL, `DK` INTEGER NOT NULL, `serverData` TEXT, `category` INTEGER, PRIMARY KEY(`udid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `form_node_value` (`uid` TEXT, `tag` TEXT, `parentId` TEXT, `plateMultiIds` TEXT, `tableNodeId` TEXT, `columnName` TEXT, `areaId` TEXT, `value` TEXT, `numberValue` REAL, `isNumber` INTEGER NOT NULL, `relation` TEXT, `prjId` TEXT, `tplId` TEXT, `otherId` TEXT, `updateTime` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
        // form_node is keyed by the AUTOINCREMENT integer number, not by uid, so several rows may
        // share a uid or have none. AUTOINCREMENT also keeps the numbers of deleted rows from
        // being handed out again.
        db.execSQL("CREATE TABLE IF NOT EXISTS `form_node` (`number` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT, `parentId` TEXT, `typeId` TEXT, `structureType` INTEGER NOT NULL, `controlType` INTEGER NOT NULL, `columnTag` TEXT, `controlDataList` TEXT, `controlDataType` INTEGER NOT NULL, `controlConditions` TEXT, `controlId` TEXT, `controlDefaultData` TEXT, `associateTableDataId` TEXT, `associateOptionNodeId` TEXT, `associateEnumNodeId` TEXT, `associateIconNodeId` TEXT, `linkageTypeId` TEXT, `linkageConditions` TEXT, `linkageDataNodeId` TEXT, `formula` TEXT, `monitorOnce` INTEGER NOT NULL, `plateMulti` INTEGER NOT NULL, `nodeHide` INTEGER NOT NULL, `unupload` INTEGER NOT NULL, `precise` INTEGER, `name` TEXT, `nameHidden` INTEGER NOT NULL, `columnName` TEXT, `jsonPath` TEXT, `topName` TEXT, `unit` TEXT, `enable` INTEGER NOT NULL, `infomation` TEXT, `required` INTEGER NOT NULL, `canCustom` INTEGER NOT NULL, `onlyRead` INTEGER NOT NULL, `automatically` INTEGER NOT NULL, `nodeGroup` TEXT, `otherId` TEXT, `sketch` TEXT, `iconPath` TEXT, `iconFieldId` TEXT, `url` TEXT, `deleteUrl` TEXT, `listUrl` TEXT, `deleteTag` INTEGER NOT NULL, `orderNum` REAL NOT NULL, `tag` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `form_relation` (`invId` TEXT NOT NULL, `relations` TEXT, `prjId` TEXT DEFAULT NULL, PRIMARY KEY(`invId`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `form_relation_id` ON `form_relation` (`invId`)");
        // contain_template likewise uses an AUTOINCREMENT integer uid as its key, and its text id
        // column carries no uniqueness constraint.
        db.execSQL("CREATE TABLE IF NOT EXISTS `contain_template` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `columnPropertyId` TEXT, `columnTag` TEXT, `condition1` TEXT, `condition2` TEXT, `condition3` TEXT, `controlCondition` TEXT, `controlData` TEXT, `controlType` TEXT, `createBy` TEXT, `createTime` TEXT, `defaultValue` TEXT, `deleteFlag` TEXT, `domain` TEXT, `exportCad` TEXT, `isCustom` TEXT, `isTotal` TEXT, `linkSplashes` TEXT, `name` TEXT, `orderNo` INTEGER, `orgId` TEXT, `parentId` TEXT, `precise` INTEGER, `prjStageId` TEXT, `prompt` TEXT, `readonly` TEXT, `templateName` TEXT, `tplId` TEXT, `typeId` TEXT, `unitCode` TEXT, `unitName` TEXT, `updateBy` TEXT, `updateTime` TEXT, `variableType` TEXT, `formula` TEXT, `sketch` TEXT)");
        // Every UploadTask column except uploadTime is NOT NULL, so a task needs id, dataId,
        // prjId, tip and status when it is inserted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UploadTask` (`id` TEXT NOT NULL, `dataId` TEXT NOT NULL, `prjId` TEXT NOT NULL, `tip` TEXT NOT NULL, `status` INTEGER NOT NULL, `uploadTime` TEXT, PRIMARY KEY(`id`))");
        // inv_ext_media is keyed by sourceId rather than id or fileId, and prjId is indexed for
        // per-project lookups.
        db.execSQL("CREATE TABLE IF NOT EXISTS `inv_ext_media` (`fileId` TEXT, `id` TEXT, `note` TEXT, `params` TEXT, `prjId` TEXT NOT NULL, `invId` TEXT, `image` TEXT, `nodeId` TEXT, `hasChange` INTEGER, `sourceId` TEXT NOT NULL, PRIMARY KEY(`sourceId`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_inv_prj_id` ON `inv_ext_media` (`prjId`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `prj_config_item` (`createBy` TEXT, `createTime` INTEGER, `data` TEXT, `id` TEXT NOT NULL, `kind` TEXT, `prjId` TEXT, `updateBy` TEXT, `updateTime` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `configItemId` ON `prj_config_item` (`id`, `prjId`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `dt_group` (`groupId` TEXT NOT NULL, `id` TEXT, `name` TEXT, `dtIds` TEXT NOT NULL, `invIds` TEXT NOT NULL, `prjId` TEXT NOT NULL, PRIMARY KEY(`groupId`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_dt_group_prj_id` ON `dt_group` (`prjId`)");
        // dt_group_item refers to groups only through its indexed groupId column. No foreign key
        // is declared, so removing a dt_group row changes no item rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `dt_group_item` (`id` TEXT NOT NULL, `groupId` TEXT NOT NULL, `dataType` INTEGER NOT NULL, `prjId` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_dt_group_item_prj_id` ON `dt_group_item` (`prjId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_dt_group_item_group_id` ON `dt_group_item` (`groupId`)");
        // The index on (fileName, layer) serves lookups on fileName alone or on fileName and layer
        // together, but not on layer alone, because SQLite can use only a leading prefix of an
        // index.
        db.execSQL("CREATE TABLE IF NOT EXISTS `graphic_edit_dto` (`rid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chgLonlatWkt` TEXT, `color` TEXT, `fileName` TEXT, `graphicId` TEXT, `id` TEXT, `layer` TEXT, `prjId` TEXT NOT NULL, `udid` TEXT DEFAULT NULL, `opt` INTEGER DEFAULT NULL)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_graphic_edit_dto_id` ON `graphic_edit_dto` (`prjId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_graphic_edit_dto_layer` ON `graphic_edit_dto` (`fileName`, `layer`)");
        // id is an INTEGER PRIMARY KEY, which SQLite makes an alias of the rowid, so each row
        // holds one minX, minY, maxX, maxY box under its integer id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `idx_graphic_edit_dto` (`id` INTEGER NOT NULL, `minX` REAL NOT NULL, `minY` REAL NOT NULL, `maxX` REAL NOT NULL, `maxY` REAL NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `data_backup` (`id` TEXT NOT NULL, `did` TEXT NOT NULL, `did2` TEXT, `data` TEXT NOT NULL, `type` TEXT NOT NULL, `prjId` TEXT, `createTime` INTEGER NOT NULL, `createUserId` TEXT NOT NULL, `createUserName` TEXT NOT NULL, `did3` TEXT DEFAULT NULL, `parentId` TEXT DEFAULT NULL, PRIMARY KEY(`id`))");
        // As with graphic_edit_dto, this index helps queries that filter on prjId, or on prjId and
        // type, but not on type alone.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_data_backup_id` ON `data_backup` (`prjId`, `type`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `catalogX_config_list` (`createBy` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `data` TEXT NOT NULL, `id` TEXT NOT NULL, `kind` TEXT NOT NULL, `status` INTEGER NOT NULL, `tplId` TEXT NOT NULL, `updateBy` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_config_list_id` ON `catalogX_config_list` (`id`, `tplId`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `catalogX_texture` (`file` TEXT, `fileId` TEXT NOT NULL, `id` TEXT NOT NULL, `name` TEXT NOT NULL, `orgId` TEXT NOT NULL, `textureType` TEXT NOT NULL, `type` INTEGER NOT NULL, `path` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_texture_id` ON `catalogX_texture` (`id`, `orgId`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `type_tree` (`id` TEXT, `color` TEXT, `condition1` TEXT, `condition2` TEXT, `condition3` TEXT, `createBy` TEXT, `createTime` TEXT, `subTypes` TEXT, `customTypes` TEXT, `isUserCustom` INTEGER NOT NULL, `typeId` TEXT, `userId` TEXT, `deleteFlag` TEXT, `icon` TEXT, `isCustom` TEXT, `lineWidth` INTEGER, `name` TEXT, `numberPrefix` TEXT, `objType` TEXT, `orderNo` INTEGER, `orgId` TEXT, `parentId` TEXT, `pipeColor` TEXT, `pipeLength` TEXT, `pipeSize` TEXT, `prjStageId` TEXT, `tplId` TEXT, `updateBy` TEXT, `updateTime` TEXT, `isCustomY` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The index on (prjId, routeName) serves lookups by project, or by project and route name
        // together.
        db.execSQL("CREATE TABLE IF NOT EXISTS `hdm_list` (`id` TEXT NOT NULL, `prjId` TEXT NOT NULL, `fileId` TEXT, `routeName` TEXT, `realMile` REAL, `surfMile` REAL, `data` TEXT, `layerCode` TEXT, `graphicTypeCode` INTEGER, `showProperty` TEXT, `original` TEXT, `color` TEXT, `lineTуре` TEXT, `lineWidth` REAL, `textHeight` REAL, `textRotation` REAL, `widthFactor` REAL, `fontName` TEXT, `nHor` INTEGER, `nVer` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_hdm_prj_id` ON `hdm_list` (`prjId`, `routeName`)");
        // analysis_result rows are keyed by an AUTOINCREMENT uid, while id, though NOT NULL, may
        // repeat.
        db.execSQL("CREATE TABLE IF NOT EXISTS `analysis_result` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT NOT NULL, `property` TEXT, `prjId` TEXT)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_analysis_result_prj_id` ON `analysis_result` (`prjId`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `terrain_data` (`id` TEXT, `color` TEXT, `graphicTypeCode` INTEGER NOT NULL, `layerCode` TEXT, `layerGroup` TEXT, `prjId` TEXT, `showProperty` TEXT, `transform` TEXT, `textHeight` REAL, `widthFactor` REAL, `textRotation` REAL, `minX` REAL, `minY` REAL, `maxX` REAL, `maxY` REAL, `coordinates` TEXT, `canEdit` TEXT, `wkb` BLOB, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `route_list` (`id` TEXT, `modelName` TEXT, `prjId` TEXT, `prjStageId` TEXT, `route` TEXT, `routeGroundLineList` TEXT, `routeLandUseLineList` TEXT, `routeStructList` TEXT, `isHidden` INTEGER NOT NULL, `routePileList` TEXT, PRIMARY KEY(`id`))");
        // room_master_table holds one row with the identity hash. RoomOpenHelper compares it with
        // the hash passed to its constructor each time the file opens and fails the open on a
        // mismatch, so the value here and the one below must stay equal.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed row key 42, the key RoomOpenHelper reads back, means a
        // second run overwrites the single row instead of adding another.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5b3bd64011c315f207b0acbd4d30d571')");
      }

      // Runs when the file is rebuilt instead of migrated, and drops the same 26 tables that
      // createAllTables makes. IF EXISTS keeps a table absent from an older file from aborting the
      // drop, and SQLite removes each table's indexes along with it.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `prj_list_item`");
        db.execSQL("DROP TABLE IF EXISTS `lb_type_cfg_item`");
        db.execSQL("DROP TABLE IF EXISTS `lb_type_cfg`");
        db.execSQL("DROP TABLE IF EXISTS `layer_type_list`");
        db.execSQL("DROP TABLE IF EXISTS `filter_area_data`");
        db.execSQL("DROP TABLE IF EXISTS `sketch_list`");
        db.execSQL("DROP TABLE IF EXISTS `form_data`");
        db.execSQL("DROP TABLE IF EXISTS `form_node_value`");
        db.execSQL("DROP TABLE IF EXISTS `form_node`");
        db.execSQL("DROP TABLE IF EXISTS `form_relation`");
        db.execSQL("DROP TABLE IF EXISTS `contain_template`");
        db.execSQL("DROP TABLE IF EXISTS `UploadTask`");
        db.execSQL("DROP TABLE IF EXISTS `inv_ext_media`");
        db.execSQL("DROP TABLE IF EXISTS `prj_config_item`");
        db.execSQL("DROP TABLE IF EXISTS `dt_group`");
        db.execSQL("DROP TABLE IF EXISTS `dt_group_item`");
        db.execSQL("DROP TABLE IF EXISTS `graphic_edit_dto`");
        db.execSQL("DROP TABLE IF EXISTS `idx_graphic_edit_dto`");
        db.execSQL("DROP TABLE IF EXISTS `data_backup`");
        db.execSQL("DROP TABLE IF EXISTS `catalogX_config_list`");
        db.execSQL("DROP TABLE IF EXISTS `catalogX_texture`");
        db.execSQL("DROP TABLE IF EXISTS `type_tree`");
        db.execSQL("DROP TABLE IF EXISTS `hdm_list`");
        db.execSQL("DROP TABLE IF EXISTS `analysis_result`");
        db.execSQL("DROP TABLE IF EXISTS `terrain_data`");
        db.execSQL("DROP TABLE IF EXISTS `route_list`");
        // mCallbacks is read once into a local so the null check and the loop use the same list.
        // Listeners hear onDestructiveMigration only after every table is gone.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // RoomOpenHelper calls this after createAllTables on a new file, so callbacks registered on
      // the builder see the full schema and can seed data.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is stored first so the database object counts as open. The tracker is then set
        // up on the same connection before the builder's onOpen callbacks run, so writes they make
        // are already tracked.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Before any migration step runs, the triggers Room keeps for FTS tables are dropped so
        // ALTER and copy steps do not fire them. No FTS table appears in createAllTables, so
        // onPostMigrate has none to restore.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // The tables are the ones createAllTables makes; a file at version 3 to 52 reaches them through
      // the auto migrations, an older one is rebuilt (fallbackToDestructiveMigration), so the schema
      // is not compared column by column.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Because the result is always valid, RoomOpenHelper never rejects a newly created or
        // migrated file on schema grounds. Keeping createAllTables and the migration chain
        // producing the same tables rests on whoever edits either one.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5b3bd64011c315f207b0acbd4d30d571", "5b3bd64011c315f207b0acbd4d30d571");
    // The file name comes from the builder configuration, and a null name gives an in-memory
    // database. The factory from the same configuration chooses the SQLite implementation that
    // opens the file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory only builds the helper here; the delegate callbacks above run when the database
    // is opened through it.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // This schema has no FTS shadow tables and no views, so both maps stay empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The names must match the created tables, because an observer on a name not in this list is
    // rejected. A write to any of these 26 tables marks it changed and notifies that table's
    // observers once the transaction ends.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "prj_list_item","lb_type_cfg_item","lb_type_cfg","layer_type_list","filter_area_data","sketch_list","form_data","form_node_value","form_node","form_relation","contain_template","UploadTask","inv_ext_media","prj_config_item","dt_group","dt_group_item","graphic_edit_dto","idx_graphic_edit_dto","data_backup","catalogX_config_list","catalogX_texture","type_tree","hdm_list","analysis_result","terrain_data","route_list");
  }

  // Empties the rows of all 26 tables but keeps the schema, room_master_table and the schema
  // version in place.
  @Override
  public void clearAllTables() {
    // assertNotMainThread rejects a call from the main thread unless main-thread queries were
    // allowed on the builder, since the deletes and VACUUM below can take long.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All 26 deletes share one transaction. If any DELETE throws, setTransactionSuccessful is
      // skipped and endTransaction in finally rolls every table back.
      super.beginTransaction();
      // No foreign keys are declared in this schema, so the delete order does not matter. DELETE
      // leaves sqlite_sequence untouched, so the AUTOINCREMENT keys of form_node,
      // contain_template, graphic_edit_dto and analysis_result keep counting from their old
      // maximum.
      _db.execSQL("DELETE FROM `prj_list_item`");
      _db.execSQL("DELETE FROM `lb_type_cfg_item`");
      _db.execSQL("DELETE FROM `lb_type_cfg`");
      _db.execSQL("DELETE FROM `layer_type_list`");
      _db.execSQL("DELETE FROM `filter_area_data`");
      _db.execSQL("DELETE FROM `sketch_list`");
      _db.execSQL("DELETE FROM `form_data`");
      _db.execSQL("DELETE FROM `form_node_value`");
      _db.execSQL("DELETE FROM `form_node`");
      _db.execSQL("DELETE FROM `form_relation`");
      _db.execSQL("DELETE FROM `contain_template`");
      _db.execSQL("DELETE FROM `UploadTask`");
      _db.execSQL("DELETE FROM `inv_ext_media`");
      _db.execSQL("DELETE FROM `prj_config_item`");
      _db.execSQL("DELETE FROM `dt_group`");
      _db.execSQL("DELETE FROM `dt_group_item`");
      _db.execSQL("DELETE FROM `graphic_edit_dto`");
      _db.execSQL("DELETE FROM `idx_graphic_edit_dto`");
      _db.execSQL("DELETE FROM `data_backup`");
      _db.execSQL("DELETE FROM `catalogX_config_list`");
      _db.execSQL("DELETE FROM `catalogX_texture`");
      _db.execSQL("DELETE FROM `type_tree`");
      _db.execSQL("DELETE FROM `hdm_list`");
      _db.execSQL("DELETE FROM `analysis_result`");
      _db.execSQL("DELETE FROM `terrain_data`");
      _db.execSQL("DELETE FROM `route_list`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // These steps run even after a failed delete. In WAL mode the checkpoint copies the log into
      // the main file, and the cursor it returns is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM rebuilds the file to give back the space the deletes freed. SQLite refuses VACUUM
      // inside a transaction, so it is skipped while a caller's outer transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation needs. Room checks each
    // listed class against the converters supplied to the builder and stops initialisation with an
    // error when one is missing.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PrjListDao.class, PrjListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LBTypeDao.class, LBTypeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LBCfgDao.class, LBCfgDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LayerTypeListDao.class, LayerTypeListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FilterAreaDataDao.class, FilterAreaDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SketchListDao.class, SketchListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FormDataDao.class, FormDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FormNodeDao.class, FormNodeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FormRelationDao.class, FormRelationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FormValueDao.class, FormValueDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContainTemplateDao.class, ContainTemplateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UploadTaskDao.class, UploadTaskDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RouteDao.class, RouteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DTGroupDao.class, DTGroupDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DTGroupItemDao.class, DTGroupItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GraphicEditDtoDao.class, GraphicEditDtoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GraphicEditDtoIdxDao.class, GraphicEditDtoIdxDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DataBackupDao.class, DataBackupDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CatalogXConfigListDao.class, CatalogXConfigListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CatalogXTextureDao.class, CatalogXTextureDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TypeTreeDao.class, TypeTreeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HdmListDao.class, HdmListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AnalysisResultDao.class, AnalysisResultDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TerrainDataDao.class, TerrainDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PrjConfigDao.class, PrjConfigDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InvExtMediaDao.class, InvExtMediaDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // The set is empty because none of the 50 auto migrations needs a spec, so the builder needs
    // no addAutoMigrationSpec call.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // There is one step per version pair, from 3 to 4 through 52 to 53. Room chains steps by their
    // start and end versions, so a file at version 10 runs 43 of them in turn, and no step here
    // starts below 3. The specs map goes unused because no step takes a spec.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    _autoMigrations.add(new AppDatabase_AutoMigration_3_4_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_4_5_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_5_6_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_6_7_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_7_8_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_8_9_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_9_10_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_10_11_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_11_12_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_12_13_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_13_14_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_14_15_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_15_16_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_16_17_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_17_18_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_18_19_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_19_20_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_20_21_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_21_22_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_22_23_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_23_24_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_24_25_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_25_26_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_26_27_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_27_28_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_28_29_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_29_30_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_30_31_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_31_32_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_32_33_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_33_34_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_34_35_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_35_36_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_36_37_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_37_38_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_38_39_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_39_40_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_40_41_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_41_42_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_42_43_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_43_44_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_44_45_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_45_46_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_46_47_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_47_48_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_48_49_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_49_50_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_50_51_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_51_52_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_52_53_Impl());
    return _autoMigrations;
  }

  // Double-checked lazy creation: the unlocked read returns an existing DAO at once, and only
  // calls made while the field is null take the lock, where the second null check keeps two
  // threads from each building one.
  @Override
  public PrjListDao prjListDao() {
    if (_prjListDao != null) {
      return _prjListDao;
    } else {
      // The lock is this database object, shared by every getter here, so first calls to different
      // DAOs wait on one another, but later calls never lock.
      synchronized(this) {
        if(_prjListDao == null) {
          _prjListDao = new PrjListDao_Impl(this);
        }
        return _prjListDao;
      }
    }
  }

  @Override
  public LBTypeDao lbTypeDao() {
    if (_lbTypeDao != null) {
      return _lbTypeDao;
    } else {
      synchronized(this) {
        if(_lbTypeDao == null) {
          _lbTypeDao = new LBTypeDao_Impl(this);
        }
        return _lbTypeDao;
      }
    }
  }

  @Override
  public LBCfgDao lbCfgDao() {
    if (_lbCfgDao != null) {
      return _lbCfgDao;
    } else {
      synchronized(this) {
        if(_lbCfgDao == null) {
          _lbCfgDao = new LBCfgDao_Impl(this);
        }
        return _lbCfgDao;
      }
    }
  }

  // The getter name layerTypeDao differs from the type LayerTypeListDao. It is the name declared
  // on AppDatabase, so callers use it as it stands.
  @Override
  public LayerTypeListDao layerTypeDao() {
    if (_layerTypeDao != null) {
      return _layerTypeDao;
    } else {
      synchronized(this) {
        if(_layerTypeDao == null) {
          _layerTypeDao = new LayerTypeListDao_Impl(this);
        }
        return _layerTypeDao;
      }
    }
  }

  @Override
  public FilterAreaDataDao filterAreaDataDao() {
    if (_filterAreaDataDao != null) {
      return _filterAreaDataDao;
    } else {
      synchronized(this) {
        if(_filterAreaDataDao == null) {
          _filterAreaDataDao = new FilterAreaDataDao_Impl(this);
        }
        return _filterAreaDataDao;
      }
    }
  }

  @Override
  public SketchListDao sketchListDao() {
    if (_sketchListDao != null) {
      return _sketchListDao;
    } else {
      synchronized(this) {
        if(_sketchListDao == null) {
          _sketchListDao = new SketchListDao_Impl(this);
        }
        return _sketchListDao;
      }
    }
  }

  // A DAO is never built for a getter that is never called, so formDataDao creates its
  // FormDataDao_Impl only on first use.
  @Override
  public FormDataDao formDataDao() {
    if (_formDataDao != null) {
      return _formDataDao;
    } else {
      synchronized(this) {
        if(_formDataDao == null) {
          _formDataDao = new FormDataDao_Impl(this);
        }
        return _formDataDao;
      }
    }
  }

  @Override
  public FormNodeDao formNodeDao() {
    if (_formNodeDao != null) {
      return _formNodeDao;
    } else {
      synchronized(this) {
        if(_formNodeDao == null) {
          _formNodeDao = new FormNodeDao_Impl(this);
        }
        return _formNodeDao;
      }
    }
  }

  @Override
  public FormRelationDao formRelationDao() {
    if (_formRelationDao != null) {
      return _formRelationDao;
    } else {
      synchronized(this) {
        if(_formRelationDao == null) {
          _formRelationDao = new FormRelationDao_Impl(this);
        }
        return _formRelationDao;
      }
    }
  }

  @Override
  public FormValueDao formValueDao() {
    if (_formValueDao != null) {
      return _formValueDao;
    } else {
      synchronized(this) {
        if(_formValueDao == null) {
          _formValueDao = new FormValueDao_Impl(this);
        }
        return _formValueDao;
      }
    }
  }

  @Override
  public ContainTemplateDao containTemplateDao() {
    if (_containTemplateDao != null) {
      return _containTemplateDao;
    } else {
      synchronized(this) {
        if(_containTemplateDao == null) {
          _containTemplateDao = new ContainTemplateDao_Impl(this);
        }
        return _containTemplateDao;
      }
    }
  }

  // Same lazy pattern as prjListDao, keeping one UploadTaskDao_Impl per database instance.
  @Override
  public UploadTaskDao uploadTaskDao() {
    if (_uploadTaskDao != null) {
      return _uploadTaskDao;
    } else {
      synchronized(this) {
        if(_uploadTaskDao == null) {
          _uploadTaskDao = new UploadTaskDao_Impl(this);
        }
        return _uploadTaskDao;
      }
    }
  }

  @Override
  public RouteDao routeDao() {
    if (_routeDao != null) {
      return _routeDao;
    } else {
      synchronized(this) {
        if(_routeDao == null) {
          _routeDao = new RouteDao_Impl(this);
        }
        return _routeDao;
      }
    }
  }

  @Override
  public DTGroupDao dtGroupDao() {
    if (_dtGroupDao != null) {
      return _dtGroupDao;
    } else {
      synchronized(this) {
        if(_dtGroupDao == null) {
          _dtGroupDao = new DTGroupDao_Impl(this);
        }
        return _dtGroupDao;
      }
    }
  }

  @Override
  public DTGroupItemDao dtGroupItemDao() {
    if (_dtGroupItemDao != null) {
      return _dtGroupItemDao;
    } else {
      synchronized(this) {
        if(_dtGroupItemDao == null) {
          _dtGroupItemDao = new DTGroupItemDao_Impl(this);
        }
        return _dtGroupItemDao;
      }
    }
  }

  @Override
  public GraphicEditDtoDao graphicEditDtoDao() {
    if (_graphicEditDtoDao != null) {
      return _graphicEditDtoDao;
    } else {
      synchronized(this) {
        if(_graphicEditDtoDao == null) {
          _graphicEditDtoDao = new GraphicEditDtoDao_Impl(this);
        }
        return _graphicEditDtoDao;
      }
    }
  }

  @Override
  public GraphicEditDtoIdxDao graphicEditDtoIdxDao() {
    if (_graphicEditDtoIdxDao != null) {
      return _graphicEditDtoIdxDao;
    } else {
      synchronized(this) {
        if(_graphicEditDtoIdxDao == null) {
          _graphicEditDtoIdxDao = new GraphicEditDtoIdxDao_Impl(this);
        }
        return _graphicEditDtoIdxDao;
      }
    }
  }

  // dataBackupDao returns the one DataBackupDao_Impl kept in _dataBackupDao for the life of this
  // database object, since nothing here clears the field.
  @Override
  public DataBackupDao dataBackupDao() {
    if (_dataBackupDao != null) {
      return _dataBackupDao;
    } else {
      synchronized(this) {
        if(_dataBackupDao == null) {
          _dataBackupDao = new DataBackupDao_Impl(this);
        }
        return _dataBackupDao;
      }
    }
  }

  @Override
  public CatalogXConfigListDao catalogXConfigListDao() {
    if (_catalogXConfigListDao != null) {
      return _catalogXConfigListDao;
    } else {
      synchronized(this) {
        if(_catalogXConfigListDao == null) {
          _catalogXConfigListDao = new CatalogXConfigListDao_Impl(this);
        }
        return _catalogXConfigListDao;
      }
    }
  }

  @Override
  public CatalogXTextureDao catalogXTextureDao() {
    if (_catalogXTextureDao != null) {
      return _catalogXTextureDao;
    } else {
      synchronized(this) {
        if(_catalogXTextureDao == null) {
          _catalogXTextureDao = new CatalogXTextureDao_Impl(this);
        }
        return _catalogXTextureDao;
      }
    }
  }

  @Override
  public TypeTreeDao typeTreeDao() {
    if (_typeTreeDao != null) {
      return _typeTreeDao;
    } else {
      synchronized(this) {
        if(_typeTreeDao == null) {
          _typeTreeDao = new TypeTreeDao_Impl(this);
        }
        return _typeTreeDao;
      }
    }
  }

  @Override
  public HdmListDao hdmListDao() {
    if (_hdmListDao != null) {
      return _hdmListDao;
    } else {
      synchronized(this) {
        if(_hdmListDao == null) {
          _hdmListDao = new HdmListDao_Impl(this);
        }
        return _hdmListDao;
      }
    }
  }

  @Override
  public AnalysisResultDao analysisResultDao() {
    if (_analysisResultDao != null) {
      return _analysisResultDao;
    } else {
      synchronized(this) {
        if(_analysisResultDao == null) {
          _analysisResultDao = new AnalysisResultDao_Impl(this);
        }
        return _analysisResultDao;
      }
    }
  }

  // The field is written only inside the lock and read without it, which relies on its being
  // volatile, as with every other DAO field.
  @Override
  public TerrainDataDao terrainDataDao() {
    if (_terrainDataDao != null) {
      return _terrainDataDao;
    } else {
      synchronized(this) {
        if(_terrainDataDao == null) {
          _terrainDataDao = new TerrainDataDao_Impl(this);
        }
        return _terrainDataDao;
      }
    }
  }

  @Override
  public PrjConfigDao prjConfigDao() {
    if (_prjConfigDao != null) {
      return _prjConfigDao;
    } else {
      synchronized(this) {
        if(_prjConfigDao == null) {
          _prjConfigDao = new PrjConfigDao_Impl(this);
        }
        return _prjConfigDao;
      }
    }
  }

  // The getter is named invExtMediaDaoDao on AppDatabase, with a matching field. As with the other
  // getters, the first caller builds the single InvExtMediaDao_Impl and every later call returns
  // it.
  @Override
  public InvExtMediaDao invExtMediaDaoDao() {
    if (_invExtMediaDaoDao != null) {
      return _invExtMediaDaoDao;
    } else {
      synchronized(this) {
        if(_invExtMediaDaoDao == null) {
          _invExtMediaDaoDao = new InvExtMediaDao_Impl(this);
        }
        return _invExtMediaDaoDao;
      }
    }
  }
}
