// Stand-in for SmartTable's DensityUtils (com.bin.david.form, only on JitPack).
package com.bin.david.form.utils;

import android.content.Context;

public final class DensityUtils {
    private DensityUtils() {
    }

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
