/*
 * Pairs a CPPoint with a database Route as one value.
 */
package com.th.bimdatas.map.utils

import com.th.bimdatas.datacenter.db.Route

data class NRoute(val point: CPPoint, val route: Route)
