/*
 * Contract for pushing an IModel's data into an IDelegate view, typed per delegate and model pair.
 */
package com.th.bimdatas.themvp.databind;

import com.th.bimdatas.themvp.model.IModel;
import com.th.bimdatas.themvp.view.IDelegate;

@SuppressWarnings("unchecked")
public interface DataBinder<T extends IDelegate, D extends IModel> {
    /*
     * 描述：绑定Model到Delegate的语义实现接口(Use Case)
     */
    void viewBindModel(T viewDelegate, D model);
}
