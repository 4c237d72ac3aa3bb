// Stands in for QMUI's arch module (com.qmuiteam.qmui.arch), which is not served.
package com.qmuiteam.qmui.arch;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The layout QMUI wraps a fragment in for swipe-back; here it carries only the edge constants and
 * types that {@link QMUIFragment#getDragDirection} and {@link QMUIFragment#backViewInitOffset}
 * take. No gesture is detected.
 */
public class SwipeBackLayout extends FrameLayout {
    public static final int EDGE_LEFT = 1;
    public static final int EDGE_RIGHT = 2;
    public static final int EDGE_TOP = 4;
    public static final int EDGE_BOTTOM = 8;

    public SwipeBackLayout(Context context) {
        super(context);
    }

    /**
     * How the content moves while it is dragged.
     */
    public interface ViewMoveAction {
    }
}
