/*
 * Room type converters for Route columns: each value is written as Gson JSON passed through
 * GZipUtils.compress, and read back through GZipUtils.uncompress and then Gson with a list type
 * token. Converters come in write/revert pairs for each field type.
 */
package com.th.bimdatas.datacenter.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.th.bimdatas.utils.GZipUtils
import com.th.kmm_shared.entity.RouteGroundLine
import com.th.kmm_shared.entity.RoutePile
import com.th.kmm_shared.entity.RouteStruct
import com.th.kmm_shared.entity.RouteX

class RouteConverter {

    /**
     * A null RouteX is serialized as the JSON text null before compression.
     */
    @TypeConverter
    fun converterRouteX(obj:RouteX?):String?{
        val toJson = Gson().toJson(obj)
        return GZipUtils.compress(toJson)
    }

    @TypeConverter
    fun revertRouteX(obj:String?):RouteX?{
        // Any decompression or parse failure is printed and yields a null route, so reading the
        // row does not fail.
        return try {
            val uncompress = GZipUtils.uncompress(obj)
            Gson().fromJson(uncompress,RouteX::class.java)
        }catch (e: Exception){
            println(e)
            null
        }

    }

    @TypeConverter
    fun converterRouteGroundLine(obj: List<RouteGroundLine>?):String?{
        val toJson = Gson().toJson(obj)
        return GZipUtils.compress(toJson)
    }

    /**
     * Unlike the other revert methods this has no try, so a decompression or parse failure
     * propagates out of the Room read.
     */
    @TypeConverter
    fun revertRouteGroundLine(obj:String?): List<RouteGroundLine>{
        val uncompress = GZipUtils.uncompress(obj)
        return Gson().fromJson(uncompress, RouteGroundLineListToken().type)
    }

    /**
     * Converts RoutePile lists, which Route itself does not store because routePileList is
     * ignored.
     */
    @TypeConverter
    fun converterRoutePile(obj:List<RoutePile>?):String?{
        return try {
            val json = Gson().toJson(obj)
            GZipUtils.compress(json)
        }catch (e: Exception){
            println(e)
            null
        }
    }

    @TypeConverter
    fun revertRoutePile(obj:String?):List<RoutePile>?{
        return try {
            val json = GZipUtils.uncompress(obj)
            Gson().fromJson(json, RoutePileListToken().type)
        }catch (e: Exception){
            println(e)
            null
        }
    }

    @TypeConverter
    fun converterRouteStruct(obj: List<RouteStruct>?):String?{
        val json = Gson().toJson(obj)
        return GZipUtils.compress(json)
    }

    @TypeConverter
    fun revertRouteStruct(obj: String?):List<RouteStruct>?{
        return try {
            val uncompress = GZipUtils.uncompress(obj)
            Gson().fromJson(uncompress, RouteStructListToken().type)
        }catch (e: Exception){
            println(e)
            null
        }

    }

}
