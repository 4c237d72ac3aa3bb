// Stands in for QMUI's arch module (com.qmuiteam.qmui.arch), which is not served: a screen
// fragment on androidx.fragment with QMUI's navigation calls.
package com.qmuiteam.qmui.arch;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public abstract class QMUIFragment extends Fragment {

    /**
     * Animations of a fragment change: the first four go to
     * {@link androidx.fragment.app.FragmentTransaction#setCustomAnimations(int, int, int, int)}.
     */
    public static class TransitionConfig {
        public final int enter;
        public final int exit;
        public final int popenter;
        public final int popout;
        public final int enterAnimation;
        public final int exitAnimation;

        public TransitionConfig(int enter, int exit, int popenter, int popout) {
            this(enter, exit, popenter, popout, 0, 0);
        }

        public TransitionConfig(int enter, int exit, int popenter, int popout,
                                int enterAnimation, int exitAnimation) {
            this.enter = enter;
            this.exit = exit;
            this.popenter = popenter;
            this.popout = popout;
            this.enterAnimation = enterAnimation;
            this.exitAnimation = exitAnimation;
        }
    }

    /**
     * No animation.
     */
    private static final TransitionConfig NO_TRANSITION_CONFIG = new TransitionConfig(0, 0, 0, 0);

    protected abstract View onCreateView();

    /** The view made once by {@link #onCreateView()}, shown again when the fragment comes back. */
    private View mCacheRootView;
    private boolean mRootViewCreated;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (mCacheRootView == null) {
            mCacheRootView = onCreateView();
        } else if (mCacheRootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mCacheRootView.getParent()).removeView(mCacheRootView);
        }
        return mCacheRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!mRootViewCreated) {
            mRootViewCreated = true;
            onViewCreated(view);
        }
    }

    /** Called once for the fragment's view, not again when it comes back from the back stack. */
    protected void onViewCreated(@NonNull View rootView) {
    }

    public TransitionConfig onFetchTransitionConfig() {
        // Gives no animation by default, unlike QMUI, whose default is its slide transition
        // config.
        return NO_TRANSITION_CONFIG;
    }

    /**
     * Puts {@code fragment} into the container of the nearest {@link QMUIFragmentContainerProvider}
     * (this fragment, a parent, or the activity) and onto the back stack, so it shows and
     * {@link #popBackStack()} returns here. Returns the commit id, or -1 with no container.
     */
    public int startFragment(QMUIFragment fragment) {
        QMUIFragmentContainerProvider provider = findFragmentContainerProvider(true);
        if (provider == null) {
            return -1;
        }
        TransitionConfig config = fragment.onFetchTransitionConfig();
        String tag = fragment.getClass().getSimpleName();
        return provider.getContainerFragmentManager()
                .beginTransaction()
                .setCustomAnimations(config.enter, config.exit, config.popenter, config.popout)
                .replace(provider.getContextViewId(), fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    /**
     * Returns to the previous fragment; at the activity's first fragment, finishes the activity.
     */
    public void popBackStack() {
        FragmentManager manager = getParentFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        } else if (getParentFragment() == null) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    @Nullable
    protected QMUIFragmentContainerProvider findFragmentContainerProvider(boolean includeSelf) {
        Fragment current = includeSelf ? this : getParentFragment();
        while (current != null) {
            if (current instanceof QMUIFragmentContainerProvider) {
                return (QMUIFragmentContainerProvider) current;
            }
            current = current.getParentFragment();
        }
        Activity activity = getActivity();
        if (activity instanceof QMUIFragmentContainerProvider) {
            return (QMUIFragmentContainerProvider) activity;
        }
        return null;
    }

    /**
     * Key presses the host activity passes on while this fragment is on top; true consumes them.
     */
    protected boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * Swipe-back hook: where the view below starts when a drag begins.
     */
    protected int backViewInitOffset(Context context, int dragDirection, int moveEdge) {
        return 0;
    }

    /**
     * Swipe-back hook: the direction a drag moves the fragment, 0 for none.
     */
    protected int getDragDirection(@NonNull SwipeBackLayout swipeBackLayout,
                                   @NonNull SwipeBackLayout.ViewMoveAction viewMoveAction,
                                   float downX, float downY, float dx, float dy, float slopTouch) {
        return 0;
    }
}
