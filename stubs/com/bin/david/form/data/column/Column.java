// Stand-in for SmartTable's Column (com.bin.david.form, only on JitPack): a titled column of values
// and the format that measures and draws them.
package com.bin.david.form.data.column;

import com.bin.david.form.data.format.draw.IDrawFormat;

import java.util.List;

public class Column<T> {
    private final String columnName;
    private final List<T> datas;
    private final IDrawFormat<T> drawFormat;

    public Column(String columnName, List<T> datas, IDrawFormat<T> drawFormat) {
        this.columnName = columnName;
        this.datas = datas;
        this.drawFormat = drawFormat;
    }

    public String getColumnName() { return columnName; }
    public List<T> getDatas() { return datas; }
    public IDrawFormat<T> getDrawFormat() { return drawFormat; }
}
