/*
 * Two-way lookup between two fragment classes and the ids 100 and 101, filled once in the
 * constructor with both maps written in step.
 */
package com.th.bimdatas.app.home.ui;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.arch.first.FirstFragmentFinder;

import java.util.HashMap;
import java.util.Map;

public class PrjListActivity_FragmentFinder implements FirstFragmentFinder {
    private Map<Class<? extends QMUIFragment>, Integer> mClassToIdMap;
    private Map<Integer, Class<? extends QMUIFragment>> mIdToClassMap;

    public PrjListActivity_FragmentFinder() {
        mClassToIdMap = new HashMap<>();
        mIdToClassMap = new HashMap<>();
        // These ids match the ones given to the same classes in
        // CommonHolderActivity_FragmentFinder.
        mClassToIdMap.put(PrjListFragment.class, 100);
        mIdToClassMap.put(100, PrjListFragment.class);
        mClassToIdMap.put(PrjSelectPresenter.class, 101);
        mIdToClassMap.put(101, PrjSelectPresenter.class);
    }

    @Override
    public Class<? extends QMUIFragment> getFragmentClassById(int id) {
        return mIdToClassMap.get(id);
    }

    @Override
    public int getIdByFragmentClass(Class<? extends QMUIFragment> aClass) {
        Integer integer = mClassToIdMap.get(aClass);
        // Classes not registered here, such as HomeFragmentPresenter, map to -1.
        return integer != null ? integer : -1;
    }
}
