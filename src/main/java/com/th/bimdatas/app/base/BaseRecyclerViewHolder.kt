package com.th.bimdatas.app.base

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder of one BaseRecyclerAdapter row.
 */
class BaseRecyclerViewHolder(val context: Context, itemView: View) : RecyclerView.ViewHolder(itemView)
