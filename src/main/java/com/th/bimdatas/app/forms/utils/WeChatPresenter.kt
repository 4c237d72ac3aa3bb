package com.th.bimdatas.app.forms.utils

import com.ypx.imagepicker.presenter.IPickerPresenter

/**
 * Picker presenter handed to ImagePicker.withMulti in PictureSelectorUtils.pictureSelector.
 */
class WeChatPresenter : IPickerPresenter
