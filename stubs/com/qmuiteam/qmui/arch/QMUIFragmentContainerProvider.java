// Stands in for QMUI's arch module (com.qmuiteam.qmui.arch), which is not served.
package com.qmuiteam.qmui.arch;

import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * An activity or fragment that holds a fragment container: {@link QMUIFragment#startFragment} puts
 * the next fragment into the nearest one.
 */
public interface QMUIFragmentContainerProvider {
    int getContextViewId();

    FragmentManager getContainerFragmentManager();

    FragmentContainerView getFragmentContainerView();

    ViewModelStoreOwner getContainerViewModelStoreOwner();

    void requestForHandlePopBack(boolean toHandle);

    boolean isChildHandlePopBackRequested();
}
