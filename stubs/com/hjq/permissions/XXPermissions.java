// Stand-in for XXPermissions (com.hjq.permissions.XXPermissions): asks for runtime permissions. It
// answers from the Context's real permission state; permissions not yet granted are requested from the
// user through a headless fragment of the hosting FragmentActivity, and the user's answer is reported.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class XXPermissions {

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public static XXPermissions with(Fragment fragment) {
        Context context = fragment.getActivity() != null ? fragment.getActivity() : fragment.requireContext();
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... names) {
        for (String name : names) {
            if (name != null && !permissions.contains(name)) permissions.add(name);
        }
        return this;
    }

    public static boolean isGranted(Context context, String... names) {
        for (String name : names) {
            if (ContextCompat.checkSelfPermission(context, name) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public void request(OnPermissionCallback callback) {
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            if (!isGranted(context, p)) denied.add(p);
        }
        if (denied.isEmpty()) {
            if (callback != null) callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        FragmentActivity activity = findActivity(context);
        if (activity == null || activity.isFinishing() || activity.getSupportFragmentManager().isStateSaved()) {
            // no screen to ask the user from: report the current state
            report(activity, callback, denied);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.asked = new ArrayList<>(permissions);
        fragment.toRequest = denied;
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, RequestFragment.TAG).commitAllowingStateLoss();
    }

    private void report(Activity activity, OnPermissionCallback callback, List<String> denied) {
        if (callback == null) return;
        List<String> granted = new ArrayList<>(permissions);
        granted.removeAll(denied);
        if (!granted.isEmpty()) callback.onGranted(granted, false);
        callback.onDenied(denied, activity != null && isNeverAskAgain(activity, denied));
    }

    private static boolean isNeverAskAgain(Activity activity, List<String> denied) {
        for (String p : denied) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) return true;
        }
        return false;
    }

    private static FragmentActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) return (FragmentActivity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Opens the app's system settings page, where the user can grant what was refused. */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        // This stub ignores the permissions list and always opens the app details page, whereas
        // XXPermissions picks a settings page suited to the permissions given.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Headless fragment that asks the user and reports the answer. */
    public static final class RequestFragment extends Fragment {
        static final String TAG = "XXPermissions.RequestFragment";

        List<String> asked;
        List<String> toRequest;
        OnPermissionCallback callback;

        private final ActivityResultLauncher<String[]> launcher =
                registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (toRequest == null) {
                // recreated after process death: the caller is gone
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            launcher.launch(toRequest.toArray(new String[0]));
        }

        private void onResult(Map<String, Boolean> result) {
            FragmentActivity activity = getActivity();
            if (isAdded()) getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (callback == null || activity == null) return;
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            for (String p : asked) {
                if (isGranted(activity, p)) granted.add(p);
                else denied.add(p);
            }
            if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
            if (!denied.isEmpty()) callback.onDenied(denied, isNeverAskAgain(activity, denied));
        }
    }
}
