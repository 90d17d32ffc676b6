package com.telvefen.user.ui.utils;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * 动态权限申请
 */
public class RxPremissionsHelper {
    private Activity activity;
    private RequstPermissionLisenner lisenner;

    /**
     * @param activity must be a FragmentActivity (every screen extends BaseActivity)
     */
    public RxPremissionsHelper(Activity activity, RequstPermissionLisenner lisenner) {
        this.activity = activity;
        this.lisenner = lisenner;
    }

    /**
     * Asks for all the permissions at once; granted() only when every one is granted, otherwise
     * refuse().
     */
    public void requstPermission(String... permissions) {
        new RxPermissions((FragmentActivity) activity)
                .requestEach(permissions)
                .all(permission -> permission.granted)
                .subscribe(granted -> {
                    if (granted) {
                        lisenner.granted();
                    } else {
                        lisenner.refuse();
                    }
                });
    }

    public interface RequstPermissionLisenner {
        void granted();

        void refuse();
    }
}
