// Stand-in for YImagePicker (com.ypx.imagepicker, only on JitPack): the multi-pick chain onto the
// system picker (ACTION_GET_CONTENT).
package com.ypx.imagepicker;

import com.ypx.imagepicker.builder.MultiPickerBuilder;
import com.ypx.imagepicker.presenter.IPickerPresenter;

public final class ImagePicker {
    private ImagePicker() {
    }

    /**
     * presenter is unused; YImagePicker draws with it.
     */
    public static MultiPickerBuilder withMulti(IPickerPresenter presenter) {
        return new MultiPickerBuilder();
    }
}
