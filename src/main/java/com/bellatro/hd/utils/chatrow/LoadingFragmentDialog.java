/*
 * Builds a bare, untitled dialog whose only content is an indeterminate ProgressBar; callers show
 * and dismiss it through the DialogFragment API.
 */
package com.bellatro.hd.utils.chatrow;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * A small spinner dialog shown while the customer-service chat connects.
 */
public class LoadingFragmentDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(getActivity()));
        // Taps outside the spinner do not dismiss it; the back key still cancels it, since
        // cancelable keeps its default.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
