// Stands in for QMUI's arch module (com.qmuiteam.qmui.arch), which is not served: an activity
// that hosts screen fragments on androidx.fragment.
package com.qmuiteam.qmui.arch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelStoreOwner;

import com.qmuiteam.qmui.arch.first.FirstFragmentFinder;
import com.th.bimdatas.R;

/**
 * Shows a fragment container and, on first creation, the first fragment its intent names: by the
 * id of its {@code <Activity>_FragmentFinder} (see {@link #intentOf}), or by class name for a
 * fragment the finder does not hold.
 */
public abstract class QMUIFragmentActivity extends QMUIActivity implements QMUIFragmentContainerProvider {
    private static final String QMUI_INTENT_DST_FRAGMENT = "qmui_intent_dst_fragment";
    private static final String QMUI_INTENT_DST_FRAGMENT_NAME = "qmui_intent_dst_fragment_name";
    private static final String QMUI_INTENT_FRAGMENT_ARG = "qmui_intent_fragment_arg";

    /**
     * The content view: a frame holding the fragment container.
     */
    public static abstract class RootView extends FrameLayout {
        public RootView(Context context, int fragmentContainerId) {
            super(context);
        }

        public abstract FragmentContainerView getFragmentContainerView();
    }

    private static class DefaultRootView extends RootView {
        private final FragmentContainerView mFragmentContainerView;

        DefaultRootView(Context context, int fragmentContainerId) {
            super(context, fragmentContainerId);
            mFragmentContainerView = new FragmentContainerView(context);
            mFragmentContainerView.setId(fragmentContainerId);
            addView(mFragmentContainerView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        @Override
        public FragmentContainerView getFragmentContainerView() {
            return mFragmentContainerView;
        }
    }

    private RootView mRootView;
    private boolean mIsChildHandlePopBackRequested = false;

    /**
     * An intent that opens {@code activityClass} with {@code firstFragmentClass} first, which gets
     * {@code fragmentArgs} as its arguments.
     */
    public static Intent intentOf(Context context, Class<? extends QMUIFragmentActivity> activityClass,
                                  Class<? extends QMUIFragment> firstFragmentClass,
                                  @Nullable Bundle fragmentArgs) {
        Intent intent = new Intent(context, activityClass);
        FirstFragmentFinder finder = finderOf(activityClass);
        int id = finder == null ? FirstFragmentFinder.NO_ID : finder.getIdByFragmentClass(firstFragmentClass);
        if (id != FirstFragmentFinder.NO_ID) {
            intent.putExtra(QMUI_INTENT_DST_FRAGMENT, id);
        } else {
            intent.putExtra(QMUI_INTENT_DST_FRAGMENT_NAME, firstFragmentClass.getName());
        }
        if (fragmentArgs != null) {
            intent.putExtra(QMUI_INTENT_FRAGMENT_ARG, fragmentArgs);
        }
        return intent;
    }

    @Nullable
    private static FirstFragmentFinder finderOf(Class<?> activityClass) {
        try {
            return (FirstFragmentFinder) Class.forName(activityClass.getName() + "_FragmentFinder")
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root view is always the default one here; QMUI lets a subclass supply its own
        // through onCreateRootView.
        mRootView = new DefaultRootView(this, getContextViewId());
        setContentView(mRootView);
        if (savedInstanceState == null) {
            QMUIFragment fragment = createFirstFragment();
            if (fragment != null) {
                getSupportFragmentManager().beginTransaction()
                        .add(getContextViewId(), fragment, fragment.getClass().getSimpleName())
                        .commit();
            }
        }
    }

    @Nullable
    private QMUIFragment createFirstFragment() {
        Intent intent = getIntent();
        Class<? extends QMUIFragment> fragmentClass = null;
        int id = intent.getIntExtra(QMUI_INTENT_DST_FRAGMENT, FirstFragmentFinder.NO_ID);
        FirstFragmentFinder finder = finderOf(getClass());
        if (id != FirstFragmentFinder.NO_ID && finder != null) {
            fragmentClass = finder.getFragmentClassById(id);
        }
        String name = intent.getStringExtra(QMUI_INTENT_DST_FRAGMENT_NAME);
        try {
            if (fragmentClass == null && name != null) {
                fragmentClass = Class.forName(name).asSubclass(QMUIFragment.class);
            }
            // With neither an id nor a name in the intent, nothing is added and the container
            // stays empty; QMUI instead falls back to the fragment class named by the activity's
            // DefaultFirstFragment annotation.
            if (fragmentClass == null) {
                return null;
            }
            QMUIFragment fragment = fragmentClass.getDeclaredConstructor().newInstance();
            fragment.setArguments(intent.getBundleExtra(QMUI_INTENT_FRAGMENT_ARG));
            return fragment;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Can not create the first fragment " + fragmentClass, e);
        }
    }

    /**
     * The fragment on top of this activity's container.
     */
    @Nullable
    private Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(getContextViewId());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Fragment current = getCurrentFragment();
        if (current instanceof QMUIFragment && ((QMUIFragment) current).onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getContextViewId() {
        return R.id.qmui_activity_fragment_container_id;
    }

    @Override
    public FragmentManager getContainerFragmentManager() {
        return getSupportFragmentManager();
    }

    @Override
    public FragmentContainerView getFragmentContainerView() {
        return mRootView.getFragmentContainerView();
    }

    @Override
    public ViewModelStoreOwner getContainerViewModelStoreOwner() {
        return this;
    }

    @Override
    public void requestForHandlePopBack(boolean toHandle) {
        mIsChildHandlePopBackRequested = toHandle;
    }

    @Override
    public boolean isChildHandlePopBackRequested() {
        return mIsChildHandlePopBackRequested;
    }
}
