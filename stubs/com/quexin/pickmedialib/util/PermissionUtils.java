package com.quexin.pickmedialib.util;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import android.app.Activity;

import java.util.Map;

/**
 * Stand-in for the media picker library's permission helper (not served by any registry): asks for
 * the permissions and calls onGranted once all are granted (at once when they already are);
 * nothing happens when one is denied.
 */
public final class PermissionUtils {
    private static int requests;

    private PermissionUtils() {
    }

    public interface PermissionListener {
        void onGranted();
    }

    public static void requestPermissions(Activity activity, String rationale,
                                          PermissionListener listener, String... permissions) {
        ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<String[]> request = ((ComponentActivity) activity).getActivityResultRegistry()
                .register("permissions#" + requests++, new ActivityResultContracts.RequestMultiplePermissions(),
                        (Map<String, Boolean> granted) -> {
                            launcher[0].unregister();
                            if (!granted.containsValue(false)) {
                                listener.onGranted();
                            }
                        });
        launcher[0] = request;
        request.launch(permissions);
    }
}
