// Stand-in for YImagePicker's UI presenter (com.ypx.imagepicker, only on JitPack). The system picker
// draws its own UI, so the presenter has nothing to supply.
package com.ypx.imagepicker.presenter;

public interface IPickerPresenter {
}
