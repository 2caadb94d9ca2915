package com.bellatro.hd.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellatro.hd.R;

/**
 * Bottom dialog shown after the first sign-in of the sign-in activity (SignCalendarActivity): it
 * tells about the resurgence cards that make up a missed day. The close image dismisses it.
 */
public class BottomFhkFragment extends DialogFragment {

    @BindView(R.id.img_close)
    ImageView imgClose;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_bottom_fhk);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        // Bound after setContentView, when the close image exists.
        ButterKnife.bind(this, dialog);
        return dialog;
    }

    @OnClick(R.id.img_close)
    public void onViewClicked() {
        dismiss();
    }
}
