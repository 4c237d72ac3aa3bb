// Stands in for QMUI's arch module (com.qmuiteam.qmui.arch), which is not served.
package com.qmuiteam.qmui.arch.first;

import com.qmuiteam.qmui.arch.QMUIFragment;

/**
 * Maps the first fragments an activity may open to ids and back. An activity's finder is the class
 * named {@code <Activity>_FragmentFinder} in the activity's package.
 */
public interface FirstFragmentFinder {
    int NO_ID = -1;

    Class<? extends QMUIFragment> getFragmentClassById(int id);

    int getIdByFragmentClass(Class<? extends QMUIFragment> clazz);
}
