/*
 * Formats a coordinate's surfMile as a pile label using the route's prefix and returns it with a
 * flag. The value is rounded to a whole number and split into decimal digits. Depending on which
 * of the ones, tens and hundreds digits are zero, the result is a kilometre label, a plain tens
 * value, or the raw surfMile text.
 */
package com.th.kmm_shared.utils

import com.th.kmm_shared.entity.Coordinate
import com.th.kmm_shared.entity.RouteX
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.round

fun PileUtils.pileFormatter(
    coor: Coordinate?,
    route: RouteX?
):Pair<Boolean,String>? {

    // A null route, a null coordinate or a null surfMile gives null.
    route ?: return null
    coor ?: return null
    coor.surfMile ?: return null

    val d = coor.surfMile
    var dim1 = 1

    if(d!!<0.0){
        dim1 = -1
    }
    // Example: surfMile 12300.4 gives pmi 12300, so pmi3 = 3, pmi2 = 0, pmi1 = 0 and pmi0 = 0.
    val pmi = abs(round(coor.surfMile!!).toInt())
    val pmi3 = pmi/100%10
    val pmi2 = pmi%100
    val pmi1 = pmi2/10
    val pmi0 = pmi%10


    // Falls back to "K" when the configured prefix is null or blank.
    val tempPileMilePrefix =if((route.routeCfg?.milePrefix.isNullOrBlank())) "K" else route.routeCfg?.milePrefix

    var dim2 = coor.surfMile.toString()
    var isInt = false
    when {
        // Whole thousands: 5000 gives "K5", and -5000 gives "K-5".
        pmi0 == 0 && pmi1 == 0 && pmi3 == 0 -> {
            dim2 = if(pmi%1000==0){
                tempPileMilePrefix+(pmi/1000*dim1)
            }else{
                (if(dim1>0) tempPileMilePrefix+floor(0.001*pmi)+"+"+pmi%1000 else tempPileMilePrefix+"-"+floor(0.001*pmi)+"-"+pmi%1000).toString()
            }
            isInt = true

        }
        // Example: 12300 gives "K12+300"; a negative value uses "-" in place of "+".
        pmi0 == 0 && pmi1 == 0 -> {
            dim2 = if(pmi%1000==0){
                tempPileMilePrefix+(pmi/1000*dim1)
            }else{
                (if(dim1>0) tempPileMilePrefix+floor(0.001*pmi).toInt()+"+"+pmi%1000 else tempPileMilePrefix+"-"+floor(0.001*pmi).toInt()+"-"+pmi%1000).toString()
            }
            isInt = true
        }
        // Example: 12340 gives "40" with isInt false.
        pmi0 == 0 -> {
            dim2 = (pmi2*dim1).toString()
        }
    }

    // isInt is true only for the two kilometre branches; any other value keeps surfMile's
    // toString, such as "12345.0".
    return Pair(isInt,dim2)
}
