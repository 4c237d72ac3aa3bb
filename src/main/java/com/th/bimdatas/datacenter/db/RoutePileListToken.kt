/*
 * Gson type token for List<RoutePile>, used by RouteConverter when reverting pile columns.
 */
package com.th.bimdatas.datacenter.db

import com.google.gson.reflect.TypeToken
import com.th.kmm_shared.entity.RoutePile

class RoutePileListToken : TypeToken<List<RoutePile>>(){}
