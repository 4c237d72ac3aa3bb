/*
 * Gson type token that captures List<TypeTree>, so parsing keeps the element type despite erasure.
 */
package com.th.bimdatas.datacenter

import com.google.gson.reflect.TypeToken
import com.th.bimdatas.db.wcdb.app.entity.TypeTree

class CustomTypeListToken : TypeToken<List<TypeTree>>() {}
