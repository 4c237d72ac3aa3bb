// Stand-in for YImagePicker's MultiPickerBuilder (com.ypx.imagepicker, only on JitPack). The system
// picker (ACTION_GET_CONTENT) takes the offered media types and single/multiple selection; the
// picker's own look and limits (columns, preview, camera tile, durations) have no system counterpart.
package com.ypx.imagepicker.builder;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

public class MultiPickerBuilder {
    /**
     * The system picker has no count limit, so maxCount only turns multiple selection on when it
     * is above 1 and trims the result in onPicked. YImagePicker, by contrast, stops the selection
     * at the limit.
     */
    private int maxCount = 9;
    private final Set<MimeType> mimeTypes = EnumSet.allOf(MimeType.class);

    public MultiPickerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public MultiPickerBuilder mimeTypes(Set<MimeType> types) {
        mimeTypes.clear();
        mimeTypes.addAll(types);
        return this;
    }

    public MultiPickerBuilder filterMimeTypes(MimeType... types) {
        for (MimeType t : types) mimeTypes.remove(t);
        return this;
    }

    public MultiPickerBuilder setColumnCount(int count) { return this; }
    public MultiPickerBuilder showCamera(boolean show) { return this; }
    public MultiPickerBuilder setPreview(boolean preview) { return this; }
    public MultiPickerBuilder setPreviewVideo(boolean preview) { return this; }
    public MultiPickerBuilder setVideoSinglePick(boolean single) { return this; }
    public MultiPickerBuilder setSinglePickImageOrVideoType(boolean single) { return this; }
    public MultiPickerBuilder setSinglePickWithAutoComplete(boolean auto) { return this; }
    public MultiPickerBuilder setOriginal(boolean original) { return this; }
    public MultiPickerBuilder setDefaultOriginal(boolean original) { return this; }
    public MultiPickerBuilder setSelectMode(int mode) { return this; }
    public MultiPickerBuilder setMaxVideoDuration(long millis) { return this; }
    public MultiPickerBuilder setMinVideoDuration(long millis) { return this; }
    public MultiPickerBuilder setLastImageList(ArrayList<ImageItem> items) { return this; }
    public MultiPickerBuilder setShieldList(ArrayList<ImageItem> items) { return this; }

    public void pick(Activity activity, OnImagePickCompleteListener listener) {
        // Any other activity gets no picker and no callback, while YImagePicker opens its own
        // picker activity from any Activity.
        if (!(activity instanceof FragmentActivity)) return;
        List<String> types = new ArrayList<>();
        for (MimeType t : mimeTypes) types.add(t.mimeType);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType("*/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, types.toArray(new String[0]))
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        PickFragment fragment = new PickFragment();
        fragment.intent = intent;
        fragment.maxCount = maxCount;
        fragment.listener = listener;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, "ImagePicker").commitAllowingStateLoss();
    }

    /** Headless fragment that starts the system picker and hands the picked items back. */
    public static final class PickFragment extends Fragment {
        Intent intent;
        int maxCount;
        OnImagePickCompleteListener listener;

        private final ActivityResultLauncher<Intent> launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), this::onPicked);

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (intent == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            launcher.launch(intent);
        }

        private void onPicked(ActivityResult result) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            Intent data = result.getData();
            if (result.getResultCode() != Activity.RESULT_OK || data == null || getContext() == null) return;
            List<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            ArrayList<ImageItem> items = new ArrayList<>();
            for (Uri uri : uris) {
                // For example, maxCount 9 with 12 items picked passes the first 9 uris in clip
                // order, and maxCount 0 passes an empty list.
                if (items.size() == maxCount) break;
                items.add(new ImageItem(uri, getContext().getContentResolver().getType(uri)));
            }
            listener.onImagePickComplete(items);
        }
    }
}
