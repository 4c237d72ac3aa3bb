// Stand-in for SmartTable's CellInfo (com.bin.david.form, only on JitPack): one cell handed to a draw format.
package com.bin.david.form.data;

import com.bin.david.form.data.column.Column;

public class CellInfo<T> {
    public final T data;
    public final int row;
    public final int col;
    public final Column<T> column;
    public final String value;

    public CellInfo(T data, int row, int col, Column<T> column) {
        this.data = data;
        this.row = row;
        this.col = col;
        this.column = column;
        this.value = data == null ? "" : data.toString();
    }
}
