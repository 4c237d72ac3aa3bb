// Stand-in for SmartTable's TableData (com.bin.david.form, only on JitPack): a table's name and columns.
package com.bin.david.form.data.table;

import com.bin.david.form.data.column.Column;

import java.util.List;

public class TableData<T> {
    private final String tableName;
    private final List<Column<T>> columns;

    public TableData(String tableName, List<Column<T>> columns) {
        this.tableName = tableName;
        this.columns = columns;
    }

    public String getTableName() { return tableName; }
    public List<Column<T>> getColumns() { return columns; }
}
