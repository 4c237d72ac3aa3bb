// Stand-in for SmartTable's TextDrawFormat (com.bin.david.form, only on JitPack): a cell's value as
// centred text.
package com.bin.david.form.data.format.draw;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.bin.david.form.core.TableConfig;
import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.column.Column;

public class TextDrawFormat<T> implements IDrawFormat<T> {
    @Override
    public int measureWidth(Column<T> column, int position, TableConfig config) {
        // This stub measures and draws each value as a single line of text, whereas SmartTable's
        // TextDrawFormat splits a value at line breaks and sizes and draws each line.
        T value = column.getDatas().get(position);
        return Math.round(config.paint.measureText(value == null ? "" : value.toString())) + 2 * config.padding;
    }

    @Override
    public int measureHeight(Column<T> column, int position, TableConfig config) {
        return Math.round(config.paint.getFontSpacing()) + 2 * config.padding;
    }

    @Override
    public void draw(Canvas c, Rect rect, CellInfo<T> cellInfo, TableConfig config) {
        Paint paint = config.paint;
        Paint.Align align = paint.getTextAlign();
        paint.setTextAlign(Paint.Align.CENTER);
        float baseline = rect.exactCenterY() - (paint.descent() + paint.ascent()) / 2;
        c.drawText(cellInfo.value, rect.exactCenterX(), baseline, paint);
        paint.setTextAlign(align);
    }
}
