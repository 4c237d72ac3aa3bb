/*
 * Gson type token for List<Any>, used by AnyConverters when parsing stored JSON.
 */
package com.th.bimdatas.datacenter.db

import com.google.gson.reflect.TypeToken

class AnyConvertersListToken : TypeToken<List<Any>>() {}
