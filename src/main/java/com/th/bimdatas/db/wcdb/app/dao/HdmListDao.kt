/*
 * Room queries over HdmList rows, which are looked up by id, fileId, project or routeName, and
 * deleted all at once or per project. The listings sort by id descending, so the highest ids come
 * first.
 */
package com.th.bimdatas.db.wcdb.app.dao

import androidx.room.Dao
import androidx.room.Query
import com.th.bimdatas.db.wcdb.app.AppDatabase
import com.th.bimdatas.db.wcdb.app.entity.HdmList

@Dao
abstract class HdmListDao : BaseDao<HdmList> {

    override fun startTransaction(block: () -> Unit) {
        super.startTransaction(block)
    }

    @Query("select * from HdmList")
    abstract fun getItems(): List<HdmList>

    @Query("select * from HdmList where id=:id")
    abstract fun getItem(id: String): HdmList?

    @Query("select * from HdmList where fileId=:id")
    abstract fun getItemWithFileId(id: String): HdmList?

    @Query("select * from HdmList where prjId=:pid order by id DESC")
    abstract fun getItemsWithPrjId(pid: String): List<HdmList>

    /**
     * Finds rows on routeName whose inclusive startMile to endMile range holds mile, sorted by
     * fileType and then highest id, at most num rows; e.g. mile 12.5 matches a row spanning 10 to
     * 15, and the default num of 1 returns only the first match.
     */
    @Query("SELECT * FROM HdmList WHERE prjId=:pid and routeName = :routeName and :mile Between startMile AND endMile order by fileType, id DESC LIMIT :num")
    abstract fun getItemsWithPrjId(pid: String, routeName: String, mile: Double, num: Int =1): List<HdmList>

    @Query("select * from HdmList where routeName=:routeName order by id DESC")
    abstract fun getItemsWithRouteName(routeName: String): List<HdmList>

    /**
     * Rows of the given project are grouped and one row is returned per distinct non-empty
     * routeName.
     */
    @Query("select * from HdmList where prjId=:pid and routeName != '' group by routeName")
    abstract fun getHDMNameList(pid: String): List<HdmList>


    @Query("delete from HdmList")
    abstract fun delete()

    @Query("delete from HdmList where prjId=:pid")
    abstract fun deleteWithPrjId(pid: String)

    /**
     * count(id) yields 0, not null, when the project has no rows.
     */
    @Query("select count(id) from HdmList where prjId=:pid")
    abstract fun getCountWithPrjId(pid: String): Int?

    companion object {
        fun dao(): HdmListDao? = AppDatabase.db()?.hdmListDao()
    }
}
