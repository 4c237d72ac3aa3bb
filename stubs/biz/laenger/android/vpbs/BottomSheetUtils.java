// Stand-in for vpbs' BottomSheetUtils (biz.laenger.android.vpbs, only on JitPack): when the page
// changes, the bottom sheet holding the ViewPager is laid out again so its behavior picks up the
// new page's scrolling view.
package biz.laenger.android.vpbs;

import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

public final class BottomSheetUtils {
    private BottomSheetUtils() {
    }

    public static void setupViewPager(ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                View sheet = findBottomSheet(viewPager);
                if (sheet != null) sheet.requestLayout();
            }
        });
    }

    private static View findBottomSheet(View view) {
        while (view != null) {
            if (view.getLayoutParams() instanceof CoordinatorLayout.LayoutParams
                    && ((CoordinatorLayout.LayoutParams) view.getLayoutParams()).getBehavior() instanceof ViewPagerBottomSheetBehavior) {
                return view;
            }
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        return null;
    }
}
