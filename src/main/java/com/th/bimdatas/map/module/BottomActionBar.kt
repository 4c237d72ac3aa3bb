/*
 * A ConstraintLayout that fills itself from one layout resource when it is constructed.
 */
package com.th.bimdatas.map.module

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.th.bimdatas.R

/**
 * The group-editing bar DTGroupModule slides in: close, split and completion actions
 * (item_dt_group_bar).
 */
class BottomActionBar(context: Context) : ConstraintLayout(context) {
    init {
        // attachToRoot true places the inflated views directly under this bar, so no addView
        // follows.
        LayoutInflater.from(context).inflate(R.layout.item_dt_group_bar, this, true)
    }
}
