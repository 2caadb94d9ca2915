package com.bellatro.hd.core;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.bellatro.hd.widget.permission.PermissionActivity;

/**
 * Base of the app's fragments. Subclasses inflate their view in onCreateView; once it exists,
 * setUpView(view) and then setUpData() run.
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views first, then data, as BaseActivity does in onCreate.
        setUpView(view);
        setUpData();
    }

    protected abstract void setUpView(View view);

    protected abstract void setUpData();

    /**
     * Asks the hosting BaseActivity for the permissions; the listener runs once all are held. The
     * request result comes back to that activity, which calls the listener.
     */
    public void checkPermission(PermissionActivity.CheckPermListener listener, int resString, String... perms) {
        ((BaseActivity) getActivity()).checkPermission(listener, resString, perms);
    }
}
