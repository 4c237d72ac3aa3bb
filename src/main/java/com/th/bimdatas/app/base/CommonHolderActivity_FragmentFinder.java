/*
 * Maps fragment classes to integer ids and back, implementing the FirstFragmentFinder lookups. The
 * constructor fills two HashMaps in step, so each id resolves to exactly the class that resolves
 * to it. The ids 100 to 106 are unique within this table.
 */
package com.th.bimdatas.app.base;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.arch.first.FirstFragmentFinder;
import com.th.bimdatas.app.forms.ui.FormsPresenter;
import com.th.bimdatas.app.forms.ui.PForms1Presenter;
import com.th.bimdatas.app.home.ui.HomeFragmentPresenter;
import com.th.bimdatas.app.home.ui.PrjListFragment;
import com.th.bimdatas.app.home.ui.PrjSelectPresenter;
import com.th.bimdatas.app.home.ui.TypeTreePresenter;
import com.th.bimdatas.app.upload.ui.UploadPresenter;

import java.util.HashMap;
import java.util.Map;

public class CommonHolderActivity_FragmentFinder implements FirstFragmentFinder {
    private Map<Class<? extends QMUIFragment>, Integer> mClassToIdMap;
    private Map<Integer, Class<? extends QMUIFragment>> mIdToClassMap;

    public CommonHolderActivity_FragmentFinder() {
        mClassToIdMap = new HashMap<>();
        mIdToClassMap = new HashMap<>();
        // Each registration writes both maps; adding a class to only one map would make the two
        // lookups disagree.
        mClassToIdMap.put(PrjListFragment.class, 100);
        mIdToClassMap.put(100, PrjListFragment.class);
        mClassToIdMap.put(PrjSelectPresenter.class, 101);
        mIdToClassMap.put(101, PrjSelectPresenter.class);
        mClassToIdMap.put(HomeFragmentPresenter.class, 102);
        mIdToClassMap.put(102, HomeFragmentPresenter.class);
        mClassToIdMap.put(FormsPresenter.class, 103);
        mIdToClassMap.put(103, FormsPresenter.class);
        mClassToIdMap.put(UploadPresenter.class, 104);
        mIdToClassMap.put(104, UploadPresenter.class);
        mClassToIdMap.put(TypeTreePresenter.class, 105);
        mIdToClassMap.put(105, TypeTreePresenter.class);
        mClassToIdMap.put(PForms1Presenter.class, 106);
        mIdToClassMap.put(106, PForms1Presenter.class);
    }

    @Override
    public Class<? extends QMUIFragment> getFragmentClassById(int id) {
        // An unknown id returns null from the map.
        return mIdToClassMap.get(id);
    }

    @Override
    public int getIdByFragmentClass(Class<? extends QMUIFragment> aClass) {
        Integer integer = mClassToIdMap.get(aClass);
        // -1 lies outside the registered range of 100 to 106, so callers can tell an unregistered
        // class apart from a real id.
        return integer != null ? integer : -1;
    }
}
