// Stand-in for XXPermissions (com.hjq.permissions, not served on Maven Central): checks with
// ContextCompat.checkSelfPermission, asks for the missing ones through the Activity's permission
// request (a headless fragment receives the answer) and reports to OnPermissionCallback.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public final class XXPermissions {
    private final Context context;
    private final Fragment fragment;
    private final LinkedHashSet<String> permissions = new LinkedHashSet<>();

    private XXPermissions(Context context, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context, null);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.requireContext(), fragment);
    }

    public XXPermissions permission(String[] permissions) {
        for (String p : permissions) this.permissions.add(p);
        return this;
    }

    /** The library's manifest check is not made here, so this only keeps the chain. */
    public XXPermissions unchecked() {
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<String> all = new ArrayList<>(permissions);
        List<String> missing = new ArrayList<>();
        for (String p : all) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
        }
        if (missing.isEmpty()) {
            callback.onGranted(all, true);
            return;
        }
        FragmentActivity activity = fragment != null ? fragment.requireActivity() : findActivity(context);
        if (activity == null) {
            report(null, all, missing, callback);
            return;
        }
        RequestFragment request = new RequestFragment();
        request.asked = missing.toArray(new String[0]);
        request.onResult = refused -> report(activity, all, refused, callback);
        activity.getSupportFragmentManager().beginTransaction().add(request, "XXPermissions").commitAllowingStateLoss();
    }

    private static void report(Activity activity, List<String> all, List<String> refused, OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>(all);
        granted.removeAll(refused);
        if (!granted.isEmpty()) callback.onGranted(granted, refused.isEmpty());
        if (!refused.isEmpty()) {
            boolean doNotAskAgain = false;
            if (activity != null) {
                for (String p : refused) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) doNotAskAgain = true;
                }
            }
            callback.onDenied(refused, doNotAskAgain);
        }
    }

    private static FragmentActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) return (FragmentActivity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Opens the app's system settings page, where refused permissions can be granted by hand. */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        // The permissions argument is ignored: this stub always opens the app details settings
        // page, while XXPermissions uses the permissions it is given to choose a settings page,
        // such as a special-access page for a special permission.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startPermissionActivity(Fragment fragment, List<String> permissions) {
        startPermissionActivity(fragment.requireContext(), permissions);
    }

    interface ResultListener {
        void onResult(List<String> refused);
    }

    /** Headless fragment that asks the system and hands the refused permissions back. */
    public static final class RequestFragment extends Fragment {
        String[] asked;
        ResultListener onResult;

        private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), this::onAnswer);

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (asked == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            launcher.launch(asked);
        }

        private void onAnswer(@NonNull Map<String, Boolean> answer) {
            List<String> refused = new ArrayList<>();
            for (String p : asked) {
                if (!Boolean.TRUE.equals(answer.get(p))) refused.add(p);
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            onResult.onResult(refused);
        }
    }
}
