package com.th.bimdatas.app.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.th.bimdatas.R
import com.th.bimdatas.db.wcdb.app.entity.PrjListItem

/**
 * A null data set shows an empty list rather than failing.
 */
class PrjListItemAdapter(private val dataSet: Array<PrjListItem>?) :
    RecyclerView.Adapter<PrjListItemAdapter.ViewHolder>() {

    /**
     * Provide a reference to the type of views that you are using
     * (custom ViewHolder)
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Looked up once per holder so binding does not search the view tree again.
         */
        val prjName: TextView = view.findViewById(R.id.prj_list_name)
    }
    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Create a new view, which defines the UI of the list item
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.prjlist_item, parent, false)

        return ViewHolder(view)
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Get element from your dataset at this position and replace the
        // contents of the view with that element
        val prjItem = dataSet?.get(position)
        // A null item clears the text to null.
        holder.prjName.text = prjItem?.prjName
    }

    // Return the size of your dataset (invoked by the layout manager)
    override fun getItemCount() = dataSet?.size ?: 0

}
