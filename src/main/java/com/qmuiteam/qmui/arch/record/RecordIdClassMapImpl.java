/*
 * Holds a fixed two-way mapping between two activity classes and integer record ids, built once in
 * the constructor so that both lookups stay consistent.
 */
package com.qmuiteam.qmui.arch.record;

import com.th.bimdatas.app.base.CommonHolderActivity;
import com.th.bimdatas.app.home.ui.PrjListActivity;

import java.util.HashMap;
import java.util.Map;

public class RecordIdClassMapImpl implements RecordIdClassMap {

    private Map<Class, Integer> mClassToIdMap;
    private Map<Integer, Class> mIdToClassMap;
    public RecordIdClassMapImpl(){
        mClassToIdMap = new HashMap<>();
        mIdToClassMap = new HashMap<>();
        mClassToIdMap.put(PrjListActivity.class, 1397132405);
        mIdToClassMap.put(1397132405, PrjListActivity.class);
        mClassToIdMap.put(CommonHolderActivity.class, -1555780666);
        mIdToClassMap.put(-1555780666, CommonHolderActivity.class);
    }

    @Override
    public Class<?> getRecordClassById(int id) {
        return mIdToClassMap.get(id);
    }

    @Override
    public int getIdByRecordClass(Class<?> aClass) {
        // An unregistered class gets null from the map, and unboxing that null to int throws
        // NullPointerException.
        return mClassToIdMap.get(aClass);
    }
}
