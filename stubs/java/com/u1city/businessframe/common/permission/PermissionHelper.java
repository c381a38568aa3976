// Stand-in for the maker's run-time permission helper: asks the Activity for the permissions
// that are not yet granted and reports the outcome to a PermissionCallBack. Permissions that are
// already granted are reported at once, without asking.
package com.u1city.businessframe.common.permission;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.u1city.androidframe.common.permission.PermissionCallBack;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {
    private static final String FRAGMENT_TAG = "permission_request";
    private static final int REQUEST_CODE = 0x5A1;
    private static PermissionHelper instance;

    protected PermissionHelper() {
    }

    public static synchronized PermissionHelper getInstance() {
        if (instance == null) {
            instance = new PermissionHelper();
        }
        return instance;
    }

    public void requestPermissions(Activity activity, PermissionCallBack callBack, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callBack.onSuccess(permissions.length > 0 ? permissions[0] : "");
            return;
        }
        if (Build.VERSION.SDK_INT < 23) {
            // Before Android 6 permissions are fixed at install time and cannot be asked for.
            callBack.onfail(missing.get(0));
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = missing.toArray(new String[missing.size()]);
        fragment.firstPermission = permissions[0];
        fragment.callBack = callBack;
        activity.getFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    public void requestPermission(Activity activity, PermissionCallBack callBack, String... permissions) {
        requestPermissions(activity, callBack, permissions);
    }

    /** A fragment without a view that asks for the permissions and receives the answer. */
    public static class RequestFragment extends Fragment {
        String[] permissions;
        String firstPermission;
        PermissionCallBack callBack;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callBack == null) {
                // Recreated by the system after the request was made: nobody waits for it.
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            String refused = null;
            if (grantResults.length == 0) {
                refused = permissions[0];
            }
            for (int i = 0; i < grantResults.length && refused == null; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    refused = names[i];
                }
            }
            if (refused == null) {
                callBack.onSuccess(firstPermission);
            } else {
                callBack.onfail(refused);
            }
        }
    }
}
