package com.bellatro.hd.widget.permission;

/**
 * Holds the callback type of the screens' permission checks (BaseActivity.checkPermission,
 * BaseFragment.checkPermission).
 */
public class PermissionActivity {

    /**
     * 权限回调接口
     */
    public interface CheckPermListener {
        //权限都允许
        void superPermission();
    }
}
