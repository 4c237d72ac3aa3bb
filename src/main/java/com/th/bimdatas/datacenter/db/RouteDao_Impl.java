/*
 * Stores and loads Route records in the route_list table through Room. Each write opens a
 * transaction on the shared database, hands the entity to one of three statement adapters built in
 * the constructor, marks success and ends the transaction in finally, so a thrown exception rolls
 * the whole call back. Object and list fields pass through one shared RouteConverter as strings on
 * the way in and back on the way out, and the hidden flag is stored as 1 or 0. Reads bind their
 * arguments to a pooled query, walk the cursor by fixed column position and rebuild Route objects,
 * freeing the cursor and query in finally.
 */
package com.th.bimdatas.datacenter.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.th.kmm_shared.entity.RouteGroundLine;
import com.th.kmm_shared.entity.RouteStruct;
import com.th.kmm_shared.entity.RouteX;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RouteDao_Impl implements RouteDao {
  /**
   * Every adapter, shared statement and query runs against this database, and each write method
   * opens its transaction here.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Route> __insertionAdapterOfRoute;

  /**
   * One converter instance serves every bind and every read. It turns RouteX and the ground-line,
   * land-use, struct and pile lists into strings and back.
   */
  private final RouteConverter __routeConverter = new RouteConverter();

  private final EntityDeletionOrUpdateAdapter<Route> __deletionAdapterOfRoute;

  private final EntityDeletionOrUpdateAdapter<Route> __updateAdapterOfRoute;

  /**
   * Reusable delete-by-project statement. Each use must acquire it and later release it so the
   * next caller can take it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public RouteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Holds the insert SQL and the binding of one Route's ten values. Room reuses its compiled
    // statement across the entities of a call.
    this.__insertionAdapterOfRoute = new EntityInsertionAdapter<Route>(__db) {
      @Override
      public String createQuery() {
        // The REPLACE conflict rule lets a Route whose id matches an existing row replace that
        // row, so every insert path here acts as an upsert. The ten placeholders are bound below
        // by position, 1 to 10, in exactly this column order.
        return "INSERT OR REPLACE INTO `route_list` (`id`,`modelName`,`prjId`,`prjStageId`,`route`,`routeGroundLineList`,`routeLandUseLineList`,`routeStructList`,`isHidden`,`routePileList`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Route value) {
        // bindString is only given non-null values, and a null field is stored as SQL NULL
        // instead.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getModelName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getModelName());
        }
        if (value.getPrjId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPrjId());
        }
        if (value.getPrjStageId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPrjStageId());
        }
        // A null result from the converter is stored as SQL NULL. The read-list queries filter on
        // route is not null, so such a row is then left out of them.
        final String _tmp = __routeConverter.converterRouteX(value.getRoute());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final String _tmp_1 = __routeConverter.converterRouteGroundLine(value.getRouteGroundLineList());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        // Land-use lines reuse the RouteGroundLine converter, so columns 6 and 7 hold the same
        // string format.
        final String _tmp_2 = __routeConverter.converterRouteGroundLine(value.getRouteLandUseLineList());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        final String _tmp_3 = __routeConverter.converterRouteStruct(value.getRouteStructList());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_3);
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The reads map any
        // nonzero value back to true.
        final int _tmp_4 = value.isHidden() ? 1 : 0;
        stmt.bindLong(9, _tmp_4);
        // The pile list is written to column 10, but none of the select queries in this class read
        // that column back.
        final String _tmp_5 = __routeConverter.converterRoutePile(value.getRoutePileList());
        if (_tmp_5 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_5);
        }
      }
    };
    // handle and handleMultiple run this statement once per entity, binding only its id.
    this.__deletionAdapterOfRoute = new EntityDeletionOrUpdateAdapter<Route>(__db) {
      @Override
      public String createQuery() {
        // Only the id is used to find the row, and every other field of the passed Route is
        // ignored. A Route with a null id deletes nothing, since id = NULL is never true in SQL.
        return "DELETE FROM `route_list` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Route value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfRoute = new EntityDeletionOrUpdateAdapter<Route>(__db) {
      @Override
      public String createQuery() {
        // Under OR ABORT a constraint failure stops the statement and throws, so the caller's
        // transaction ends without success. The id is bound twice, as SET value 1 and as WHERE
        // value 11, so the row is found by the Route's own id and that id is rewritten with
        // itself.
        return "UPDATE OR ABORT `route_list` SET `id` = ?,`modelName` = ?,`prjId` = ?,`prjStageId` = ?,`route` = ?,`routeGroundLineList` = ?,`routeLandUseLineList` = ?,`routeStructList` = ?,`isHidden` = ?,`routePileList` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Route value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getModelName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getModelName());
        }
        if (value.getPrjId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPrjId());
        }
        if (value.getPrjStageId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPrjStageId());
        }
        final String _tmp = __routeConverter.converterRouteX(value.getRoute());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final String _tmp_1 = __routeConverter.converterRouteGroundLine(value.getRouteGroundLineList());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        final String _tmp_2 = __routeConverter.converterRouteGroundLine(value.getRouteLandUseLineList());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        final String _tmp_3 = __routeConverter.converterRouteStruct(value.getRouteStructList());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_3);
        }
        final int _tmp_4 = value.isHidden() ? 1 : 0;
        stmt.bindLong(9, _tmp_4);
        final String _tmp_5 = __routeConverter.converterRoutePile(value.getRoutePileList());
        if (_tmp_5 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_5);
        }
        // Placeholder 11 feeds the WHERE clause and repeats the same id that was bound to
        // placeholder 1.
        if (value.getId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getId());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every route of one project in a single statement, whatever its modelName or
        // stage.
        final String _query = "delete from route_list where prjId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Route entity) {
    // This blocking call is checked by Room so it is not made inside a suspending transaction.
    // setTransactionSuccessful follows the insert so that an exception skips it and endTransaction
    // rolls back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRoute.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void inserts(final List<? extends Route> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRoute.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertsInTransaction(final List<? extends Route> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRoute.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addItems(final List<Route> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRoute.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addItem(final Route item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRoute.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Route entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRoute.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletes(final List<? extends Route> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRoute.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Route entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRoute.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void startTransaction(final Function0<Unit> block) {
    __db.beginTransaction();
    try {
      RouteDao.DefaultImpls.startTransaction(RouteDao_Impl.this, block);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String prjId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction and released in finally, after
    // endTransaction, so it goes back even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // A null prjId binds NULL. Because prjId = NULL matches no row, delete(null) removes nothing.
    if (prjId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, prjId);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, and this method discards it.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public Route getRoute(final String id) {
    // All nine columns are named in the SQL, so the cursor positions 0 to 8 below are fixed and
    // must follow this list. routePileList is not selected, and the Route is built from these nine
    // values alone.
    final String _sql = "SELECT id,modelName,prjId,prjStageId,route,routeGroundLineList,routeLandUseLineList,routeStructList,isHidden from route_list where id = ?";
    // Takes a pooled query with one argument slot. It must be released in finally to return it to
    // the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor and the pooled query are both freed in finally, even if a converter throws while
    // a row is being read.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Route _result;
      // Only the first matching row is read. With no match the method returns null rather than
      // throwing.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(0)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(0);
        }
        final String _tmpModelName;
        if (_cursor.isNull(1)) {
          _tmpModelName = null;
        } else {
          _tmpModelName = _cursor.getString(1);
        }
        final String _tmpPrjId;
        if (_cursor.isNull(2)) {
          _tmpPrjId = null;
        } else {
          _tmpPrjId = _cursor.getString(2);
        }
        final String _tmpPrjStageId;
        if (_cursor.isNull(3)) {
          _tmpPrjStageId = null;
        } else {
          _tmpPrjStageId = _cursor.getString(3);
        }
        final String _tmp;
        if (_cursor.isNull(4)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(4);
        }
        final RouteX _tmpRoute;
        // When the column is NULL the converter is given null, so its answer for null decides the
        // Route's field.
        _tmpRoute = __routeConverter.revertRouteX(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(5)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(5);
        }
        final List<RouteGroundLine> _tmpRouteGroundLineList;
        _tmpRouteGroundLineList = __routeConverter.revertRouteGroundLine(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(6)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(6);
        }
        final List<RouteGroundLine> _tmpRouteLandUseLineList;
        _tmpRouteLandUseLineList = __routeConverter.revertRouteGroundLine(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(7)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(7);
        }
        final List<RouteStruct> _tmpRouteStructList;
        _tmpRouteStructList = __routeConverter.revertRouteStruct(_tmp_3);
        final boolean _tmpHidden;
        final int _tmp_4;
        // Reading column 8 and testing != 0 reverses the 1/0 encoding written by bind.
        _tmp_4 = _cursor.getInt(8);
        _tmpHidden = _tmp_4 != 0;
        _result = new Route(_tmpId,_tmpModelName,_tmpPrjId,_tmpPrjStageId,_tmpRoute,_tmpRouteGroundLineList,_tmpRouteLandUseLineList,_tmpRouteStructList,_tmpHidden);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Route> getRouteList(final String prjId) {
    // Rows whose route column is NULL are skipped, so a Route whose RouteX converted to null when
    // saved never appears here. A null prjId matches nothing and gives an empty list.
    final String _sql = "SELECT id,modelName,prjId,prjStageId,route,routeGroundLineList,routeLandUseLineList,routeStructList,isHidden from route_list where prjId = ? and route is not null";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (prjId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, prjId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The capacity is taken from the row count so the list need not grow. An empty result gives
      // an empty list, never null.
      final List<Route> _result = new ArrayList<Route>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Route _item;
        final String _tmpId;
        if (_cursor.isNull(0)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(0);
        }
        final String _tmpModelName;
        if (_cursor.isNull(1)) {
          _tmpModelName = null;
        } else {
          _tmpModelName = _cursor.getString(1);
        }
        final String _tmpPrjId;
        if (_cursor.isNull(2)) {
          _tmpPrjId = null;
        } else {
          _tmpPrjId = _cursor.getString(2);
        }
        final String _tmpPrjStageId;
        if (_cursor.isNull(3)) {
          _tmpPrjStageId = null;
        } else {
          _tmpPrjStageId = _cursor.getString(3);
        }
        final String _tmp;
        if (_cursor.isNull(4)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(4);
        }
        final RouteX _tmpRoute;
        _tmpRoute = __routeConverter.revertRouteX(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(5)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(5);
        }
        final List<RouteGroundLine> _tmpRouteGroundLineList;
        _tmpRouteGroundLineList = __routeConverter.revertRouteGroundLine(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(6)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(6);
        }
        final List<RouteGroundLine> _tmpRouteLandUseLineList;
        _tmpRouteLandUseLineList = __routeConverter.revertRouteGroundLine(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(7)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(7);
        }
        final List<RouteStruct> _tmpRouteStructList;
        _tmpRouteStructList = __routeConverter.revertRouteStruct(_tmp_3);
        final boolean _tmpHidden;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(8);
        _tmpHidden = _tmp_4 != 0;
        _item = new Route(_tmpId,_tmpModelName,_tmpPrjId,_tmpPrjStageId,_tmpRoute,_tmpRouteGroundLineList,_tmpRouteLandUseLineList,_tmpRouteStructList,_tmpHidden);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Route> getRouteList(final String prjId, final String modelName) {
    // Both project and modelName must match, and a null for either gives an empty list. The
    // route-not-null filter is the same as in the one-argument overload.
    final String _sql = "SELECT id,modelName,prjId,prjStageId,route,routeGroundLineList,routeLandUseLineList,routeStructList,isHidden from route_list where prjId = ? and modelName = ? and route is not null";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (prjId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, prjId);
    }
    _argIndex = 2;
    if (modelName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, modelName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Route> _result = new ArrayList<Route>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Route _item;
        final String _tmpId;
        if (_cursor.isNull(0)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(0);
        }
        final String _tmpModelName;
        if (_cursor.isNull(1)) {
          _tmpModelName = null;
        } else {
          _tmpModelName = _cursor.getString(1);
        }
        final String _tmpPrjId;
        if (_cursor.isNull(2)) {
          _tmpPrjId = null;
        } else {
          _tmpPrjId = _cursor.getString(2);
        }
        final String _tmpPrjStageId;
        if (_cursor.isNull(3)) {
          _tmpPrjStageId = null;
        } else {
          _tmpPrjStageId = _cursor.getString(3);
        }
        final String _tmp;
        if (_cursor.isNull(4)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(4);
        }
        final RouteX _tmpRoute;
        _tmpRoute = __routeConverter.revertRouteX(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(5)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(5);
        }
        final List<RouteGroundLine> _tmpRouteGroundLineList;
        _tmpRouteGroundLineList = __routeConverter.revertRouteGroundLine(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(6)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(6);
        }
        final List<RouteGroundLine> _tmpRouteLandUseLineList;
        _tmpRouteLandUseLineList = __routeConverter.revertRouteGroundLine(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(7)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(7);
        }
        final List<RouteStruct> _tmpRouteStructList;
        _tmpRouteStructList = __routeConverter.revertRouteStruct(_tmp_3);
        final boolean _tmpHidden;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(8);
        _tmpHidden = _tmp_4 != 0;
        _item = new Route(_tmpId,_tmpModelName,_tmpPrjId,_tmpPrjStageId,_tmpRoute,_tmpRouteGroundLineList,_tmpRouteLandUseLineList,_tmpRouteStructList,_tmpHidden);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Route> getRouteGroup(final String prjId) {
    // Returns one row per distinct modelName within the project: rows with modelNames A, A and B
    // give two Routes. For the other columns SQLite picks the values of one row of each group.
    // This query has no route-not-null filter, and all rows with a NULL modelName form one group.
    final String _sql = "SELECT id,modelName,prjId,prjStageId,route,routeGroundLineList,routeLandUseLineList,routeStructList,isHidden from route_list where prjId = ? group by modelName";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (prjId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, prjId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Builds each row the same way, by the same fixed positions, as getRouteList.
      final List<Route> _result = new ArrayList<Route>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Route _item;
        final String _tmpId;
        if (_cursor.isNull(0)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(0);
        }
        final String _tmpModelName;
        if (_cursor.isNull(1)) {
          _tmpModelName = null;
        } else {
          _tmpModelName = _cursor.getString(1);
        }
        final String _tmpPrjId;
        if (_cursor.isNull(2)) {
          _tmpPrjId = null;
        } else {
          _tmpPrjId = _cursor.getString(2);
        }
        final String _tmpPrjStageId;
        if (_cursor.isNull(3)) {
          _tmpPrjStageId = null;
        } else {
          _tmpPrjStageId = _cursor.getString(3);
        }
        final String _tmp;
        if (_cursor.isNull(4)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(4);
        }
        final RouteX _tmpRoute;
        _tmpRoute = __routeConverter.revertRouteX(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(5)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(5);
        }
        final List<RouteGroundLine> _tmpRouteGroundLineList;
        _tmpRouteGroundLineList = __routeConverter.revertRouteGroundLine(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(6)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(6);
        }
        final List<RouteGroundLine> _tmpRouteLandUseLineList;
        _tmpRouteLandUseLineList = __routeConverter.revertRouteGroundLine(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(7)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(7);
        }
        final List<RouteStruct> _tmpRouteStructList;
        _tmpRouteStructList = __routeConverter.revertRouteStruct(_tmp_3);
        final boolean _tmpHidden;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(8);
        _tmpHidden = _tmp_4 != 0;
        // This Route stands for its whole modelName group, not for every row of it.
        _item = new Route(_tmpId,_tmpModelName,_tmpPrjId,_tmpPrjStageId,_tmpRoute,_tmpRouteGroundLineList,_tmpRouteLandUseLineList,_tmpRouteStructList,_tmpHidden);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because this class creates its RouteConverter directly in a field rather
   * than receiving one from the database.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
