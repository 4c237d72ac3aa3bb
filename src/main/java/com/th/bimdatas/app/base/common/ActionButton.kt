/*
 * Inflates item_action_button into this ConstraintLayout and sets the ImageView with id image from
 * the resource at index 1 of the action_button styleable, falling back to draw_undo when that
 * attribute is absent.
 */
package com.th.bimdatas.app.base.common

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.th.bimdatas.R

class ActionButton : ConstraintLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot true makes this view the parent of the inflated layout, which is why
        // findViewById below can reach the image.
        inflater.inflate(R.layout.item_action_button,this,true)
        val array:TypedArray  = getContext().obtainStyledAttributes(attrs,R.styleable.action_button)
        val image = array.getResourceId(1,R.drawable.draw_undo)
        val imageView = findViewById<ImageView>(R.id.image)
        imageView.setImageResource(image)
        array.recycle()
    }


}
