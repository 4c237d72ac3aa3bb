/*
 * Generic Room DAO contract that every DAO in this package extends, giving single and bulk writes
 * plus a transaction wrapper.
 */
package com.th.bimdatas.db.wcdb.app.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Transaction
import androidx.room.Update

interface BaseDao<T> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: T)
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun inserts(entities: List<T>)
    /**
     * IGNORE skips rows that collide on a key and keeps the stored row, unlike the REPLACE inserts
     * above.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertsInTransaction(entities: List<T>)
    @Update
    fun update(entity: T)
    @Delete
    fun delete(entity: T)
    @Delete
    fun deletes(entities: List<T>)

    /**
     * Room runs this method inside one transaction, so the DAO calls made in block commit or roll
     * back together.
     */
    @Transaction
    fun startTransaction(block : () -> Unit){
        block()
    }
}
