/*
 * Carries an object id along with its group and creator, and nests nullable lists of the same type
 * for violation and drawing entries.
 */
package com.th.bimdatas.db.wcdb.app.entity

data class DTGroupInfo(val groupId : String,
                       val objId: String,
                       val createUser: String,
                       val invInfo: List<DTGroupInfo>?,
                       val dtInfo: List<DTGroupInfo>?)
