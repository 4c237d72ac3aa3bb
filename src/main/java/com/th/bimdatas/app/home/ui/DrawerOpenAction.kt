/*
 * Opens the drawer from the start edge on click. A null drawer layout makes the click do nothing.
 */
package com.th.bimdatas.app.home.ui

import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

internal class DrawerOpenAction(private val drawerLayout : DrawerLayout?) : ((View)->Unit){
    override fun invoke(it: View) {
        drawerLayout?.openDrawer(GravityCompat.START)
    }
}
