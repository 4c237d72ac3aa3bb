/*
 * Checks whether certain map apps are installed and enabled, and opens driving route planning in
 * them. Each open method builds a deep-link URI and sends an ACTION_VIEW intent restricted to that
 * app's package with setPackage. The install checks use the application-wide
 * THApplication.context, while the open methods use the context the caller passes in. A caller
 * should check installation first, because startActivity throws ActivityNotFoundException when no
 * activity in the named package matches the intent.
 */
package com.th.bimdatas.app.forms.utils

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri

import com.th.bimdatas.THApplication

object ExtNavigationUtils {

    /**
     * Returns true only when both package lookups succeed and the app is enabled. A missing
     * package throws NameNotFoundException, which is caught here, so the nulls remain and the
     * result is false.
     */
    private fun Context.isInstallPackage(packageName: String): Boolean {
        var packageInfo: PackageInfo? = null
        var applicationInfo: ApplicationInfo? = null
        try {
            packageInfo = packageManager.getPackageInfo(packageName, 0)
            applicationInfo = packageManager.getApplicationInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return !(packageInfo == null || applicationInfo == null || !applicationInfo.enabled)
    }

    fun isGdMapInstalled(): Boolean {
        return THApplication.context.isInstallPackage(GAODE_MAP)
    }

    fun isBaiduMapInstalled(): Boolean {
        return THApplication.context.isInstallPackage(BAIDU_MAP)
    }

    fun isTencentMapInstalled(): Boolean {
        return THApplication.context.isInstallPackage(TENCENT_MAP)
    }

    const val TENCENT_MAP = "com.tencent.map"

    const val BAIDU_MAP = "com.baidu.BaiduMap"

    const val GAODE_MAP = "com.autonavi.minimap"

    fun openGaoDeNavi(
        context: Context,
        slat: Double? = null,
        slon: Double? = null,
        sname: String? = null,
        dlat: Double,
        dlon: Double,
        dname: String? = null
    ) {
        var url = "amapuri://route/plan?sourceApplication=com.th.bimdatas"
        slat?.let { url += "&slat=$it" }
        slon?.let { url += "&slon=$it" }
        sname?.let { url += "&sname=$it" }
        dname?.let { url += "&dname=$it" }
        url += "&dlat=$dlat&dlon=$dlon&dev=0&t=0"
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setPackage(GAODE_MAP)
        intent.data = Uri.parse(url)
        context.startActivity(intent)
    }

    fun openTencentMap(
        context: Context,
        slat: Double?,
        slon: Double?,
        sname: String? = null,
        dlat: Double,
        dlon: Double,
        dname: String? = null
    ) {

        // Drive mode is fixed in the URL. The from/to names are added only when non-null, and the
        // coordinates are always written as "lat,lon" pairs.
        var url = "qqmap://map/routeplan?type=drive&referer=com.th.bimdatas"
        sname?.let { url += "&from=$it" }
        dname?.let { url += "&to=$it" }
        url += "&fromcoord=$slat,$slon&tocoord=$dlat,$dlon"
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setPackage(TENCENT_MAP)
        intent.data = Uri.parse(url)
        context.startActivity(intent)

    }

    /**
     * Origin and destination are sent as "lat,lon" with coord_type=wgs84, so the caller must pass
     * WGS-84 coordinates.
     */
    fun openBaiDuNavi(context: Context, slat: Double?, slon: Double?, dlat: Double, dlon: Double) {
        val url =
            "baidumap://map/direction?mode=driving&src=com.th.bimdatas&coord_type=wgs84&origin=$slat,$slon&destination=$dlat,$dlon"
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setPackage(BAIDU_MAP)
        intent.data = Uri.parse(url)
        context.startActivity(intent)
    }

}
