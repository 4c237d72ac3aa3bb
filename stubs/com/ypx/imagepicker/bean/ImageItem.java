// Stand-in for YImagePicker's picked item (com.ypx.imagepicker, only on JitPack): the picked
// content's uri and media type.
package com.ypx.imagepicker.bean;

import android.net.Uri;

public class ImageItem {
    public final Uri uri;
    public final String mimeType;

    public ImageItem(Uri uri, String mimeType) {
        this.uri = uri;
        this.mimeType = mimeType;
    }
}
