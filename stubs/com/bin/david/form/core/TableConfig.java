// Stand-in for SmartTable's TableConfig (com.bin.david.form, only on JitPack): the paint and cell
// padding the table and its draw formats share.
package com.bin.david.form.core;

import android.graphics.Color;
import android.graphics.Paint;

public class TableConfig {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final int padding;

    public TableConfig(float density) {
        padding = Math.round(8 * density);
        paint.setTextSize(14 * density);
        paint.setColor(Color.BLACK);
    }
}
