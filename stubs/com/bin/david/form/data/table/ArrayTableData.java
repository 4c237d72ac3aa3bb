// Stand-in for SmartTable's ArrayTableData (com.bin.david.form, only on JitPack): table data from a
// 2D array, each inner array one column, titled by titleNames in order where given.
package com.bin.david.form.data.table;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.draw.IDrawFormat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ArrayTableData<T> extends TableData<T> {
    private ArrayTableData(String tableName, List<Column<T>> columns) {
        super(tableName, columns);
    }

    public static <T> ArrayTableData<T> create(String tableName, String[] titleNames, T[][] data, IDrawFormat<T> drawFormat) {
        List<Column<T>> columns = new ArrayList<>();
        for (int i = 0; i < data.length; i++) {
            String title = titleNames != null && i < titleNames.length ? titleNames[i] : null;
            columns.add(new Column<>(title, Arrays.asList(data[i]), drawFormat));
        }
        return new ArrayTableData<>(tableName, columns);
    }

    /** Untitled columns; the table is not changed, the caller sets the result on it. */
    public static <T> ArrayTableData<T> create(SmartTable<?> table, String tableName, T[][] data, IDrawFormat<T> drawFormat) {
        return create(tableName, null, data, drawFormat);
    }
}
