/*
 * Gson type token for List<RouteGroundLine>, used by RouteConverter when reverting ground-line
 * columns.
 */
package com.th.bimdatas.datacenter.db

import com.google.gson.reflect.TypeToken
import com.th.kmm_shared.entity.RouteGroundLine

class RouteGroundLineListToken : TypeToken<List<RouteGroundLine>>(){}
