/*
 * Keeps its own copy of a list of items for a RecyclerView and leaves the layout choice and the
 * binding to subclasses through getItemLayoutId and bindData. Each method that changes the items
 * (setData, add, remove, delete, prepend, append) first changes mData and then sends the matching
 * notify call. Click and long-click listeners are attached to a row only when its holder is
 * created.
 */
package com.th.bimdatas.app.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * Description : 支持数据项类型，点击长按事件回调
 */
abstract class BaseRecyclerAdapter<T> : RecyclerView.Adapter<BaseRecyclerViewHolder> {

    /**
     * The adapter owns this list; items are copied in, so later changes to the caller's list do
     * not reach it.
     */
    private val mData: MutableList<T> = arrayListOf()
    private var mInflater: LayoutInflater
    private var mContext: Context
    private var mClickListener: OnItemClickListener<T>? = null
    private var mLongClickListener: OnItemLongClickListener<T>? = null

    constructor(ctx: Context, list: List<T>?) {
        mContext = ctx
        mInflater = LayoutInflater.from(ctx)
        list?.let { mData.addAll(it) }
    }

    abstract fun getItemLayoutId(viewType: Int): Int
    abstract fun bindData(holder: BaseRecyclerViewHolder, position: Int, item: T)
    interface OnItemClickListener<T> {
        fun onItemClick(itemView: View, item: T, pos: Int)
    }

    interface OnItemLongClickListener<T> {
        fun onItemLongClick(itemView: View, item: T, pos: Int)
    }

    /**
     * A null list clears all items.
     */
    fun setData(list: List<T>?) {
        mData.clear()
        list?.let { mData.addAll(it) }
        notifyDataSetChanged()
    }

    fun getData(): List<T> {
        // Returns the backing list itself, not a copy.
        return mData
    }

    fun getItem(pos: Int): T {
        return mData[pos]
    }

    fun add(pos: Int, item: T) {
        mData.add(pos, item)
        notifyItemInserted(pos)
    }

    fun remove(pos: Int) {
        mData.removeAt(pos)
        notifyItemRemoved(pos)
    }

    fun reload() {
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener<T>) {
        mClickListener = listener
    }

    fun setOnItemLongClickListener(listener: OnItemLongClickListener<T>?) {
        mLongClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        val holder =
            BaseRecyclerViewHolder(
                mContext,
                mInflater.inflate(getItemLayoutId(viewType), parent, false)
            )
        // The listener is checked once, at holder creation, so a listener set after rows exist
        // reaches only holders created later.
        if (mClickListener != null) {
            holder.itemView.setOnClickListener {
                // The position is read at click time so the item matches the row's current place;
                // for example, after an insert at 0, a row created at 3 reports 4.
                mClickListener!!.onItemClick(
                    holder.itemView, mData[holder.layoutPosition], holder.layoutPosition
                )
            }
        }
        if (mLongClickListener != null) {
            holder.itemView.setOnLongClickListener {
                mLongClickListener!!.onItemLongClick(
                    holder.itemView, mData[holder.layoutPosition], holder.layoutPosition
                )
                // Returning true marks the long press as consumed.
                true
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        bindData(holder, position, mData[position])
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    fun delete(pos: Int) {
        mData.removeAt(pos)
        notifyItemRemoved(pos)
    }


    fun prepend(items: List<T>) {
        // Inserting at index 0 keeps the given order, so prepending [a, b] to [c] gives [a, b, c].
        mData.addAll(0, items)
        notifyDataSetChanged()
    }


    fun append(items: List<T>) {
        mData.addAll(items)
        notifyDataSetChanged()
    }
}
