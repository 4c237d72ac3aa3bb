/*
 * Open ConstraintLayout base that inflates the layout given by rootLayoutId and attaches it as its
 * own children during construction. Because of that, subclass init blocks, which run later, can
 * already find those views by id.
 */
package com.th.bimdatas.app.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * 说明: 自定义ConstraintLayout
 */
open class BaseConstraintLayout @JvmOverloads constructor(
  context: Context,
  rootLayoutId: Int,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(
  context,
  attrs,
  defStyleAttr
) {

  init {
    (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
      rootLayoutId, this, true
    )
  }

}
