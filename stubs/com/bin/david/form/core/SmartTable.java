// Stand-in for SmartTable (com.bin.david.form, only on JitPack): a simple table view. Each column is
// as wide as its widest cell, each row as tall as its tallest; a title row is drawn when a column
// has a name, and grid lines separate the cells.
package com.bin.david.form.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.table.TableData;

import java.util.List;

public class SmartTable<T> extends View {
    private final TableConfig config;
    private final Paint gridPaint = new Paint();
    private TableData<T> tableData;
    private int[] columnWidths = new int[0];
    private int[] rowHeights = new int[0];
    private int titleHeight;

    public SmartTable(Context context) {
        this(context, null);
    }

    public SmartTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        config = new TableConfig(context.getResources().getDisplayMetrics().density);
        gridPaint.setColor(Color.LTGRAY);
        gridPaint.setStyle(Paint.Style.STROKE);
    }

    public void setTableData(TableData<T> tableData) {
        this.tableData = tableData;
        requestLayout();
        invalidate();
    }

    private void measureCells() {
        List<Column<T>> columns = tableData == null ? java.util.Collections.emptyList() : tableData.getColumns();
        int rows = 0;
        boolean titled = false;
        for (Column<T> column : columns) {
            rows = Math.max(rows, column.getDatas().size());
            titled |= column.getColumnName() != null;
        }
        columnWidths = new int[columns.size()];
        rowHeights = new int[rows];
        int textHeight = Math.round(config.paint.getFontSpacing()) + 2 * config.padding;
        titleHeight = titled ? textHeight : 0;
        for (int c = 0; c < columns.size(); c++) {
            Column<T> column = columns.get(c);
            String name = column.getColumnName();
            columnWidths[c] = name == null ? 0 : Math.round(config.paint.measureText(name)) + 2 * config.padding;
            for (int r = 0; r < column.getDatas().size(); r++) {
                columnWidths[c] = Math.max(columnWidths[c], column.getDrawFormat().measureWidth(column, r, config));
                rowHeights[r] = Math.max(rowHeights[r], column.getDrawFormat().measureHeight(column, r, config));
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The whole table sets the view's size here and nothing scrolls or zooms, whereas
        // SmartTable shows a large table in a fixed view that it can scroll and zoom.
        measureCells();
        int width = getPaddingLeft() + getPaddingRight();
        for (int w : columnWidths) width += w;
        int height = getPaddingTop() + getPaddingBottom() + titleHeight;
        for (int h : rowHeights) height += h;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tableData == null) return;
        List<Column<T>> columns = tableData.getColumns();
        Rect rect = new Rect();
        int left = getPaddingLeft();
        for (int c = 0; c < columns.size() && c < columnWidths.length; c++) {
            Column<T> column = columns.get(c);
            int top = getPaddingTop();
            if (titleHeight > 0) {
                rect.set(left, top, left + columnWidths[c], top + titleHeight);
                canvas.drawRect(rect, gridPaint);
                String name = column.getColumnName();
                if (name != null) {
                    float baseline = rect.exactCenterY() - (config.paint.descent() + config.paint.ascent()) / 2;
                    Paint.Align align = config.paint.getTextAlign();
                    config.paint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(name, rect.exactCenterX(), baseline, config.paint);
                    config.paint.setTextAlign(align);
                }
                top += titleHeight;
            }
            List<T> datas = column.getDatas();
            for (int r = 0; r < rowHeights.length; r++) {
                rect.set(left, top, left + columnWidths[c], top + rowHeights[r]);
                canvas.drawRect(rect, gridPaint);
                if (r < datas.size()) {
                    column.getDrawFormat().draw(canvas, rect, new CellInfo<>(datas.get(r), r, c, column), config);
                }
                top += rowHeights[r];
            }
            left += columnWidths[c];
        }
    }
}
