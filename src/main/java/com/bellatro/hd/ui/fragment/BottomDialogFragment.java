/*
 * Shows a dialog anchored to the bottom of the screen, with seven selectable tiles, three
 * countdown rows and a send button. onCreateDialog builds the window and binds the views with
 * ButterKnife, then calls initViewArray, which restores the selection and the remaining countdown
 * time from static fields of PlayVoiceService. Clicks reach onViewClicked, which disables the
 * chosen tile's image through chooseRegardsType, shows at most one countdown row and posts a
 * string event on the default EventBus. The first four tiles hide every row, and the last three
 * start a 10, 20 or 30 minute countdown. The send button dismisses the dialog.
 */
package com.bellatro.hd.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.bellatro.hd.R;
import com.bellatro.hd.ui.service.PlayVoiceService;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class BottomDialogFragment extends DialogFragment {

    @BindView(R.id.regards_tv_100_coins)
    TextView regardsTv100Coins;
    @BindView(R.id.regards_iv_100_coins)
    ImageView regardsIv100Coins;
    @BindView(R.id.regards_ll_first_container)
    RelativeLayout regardsLlFirstContainer;
    @BindView(R.id.regards_iv_200_coins)
    ImageView regardsIv200Coins;
    @BindView(R.id.regards_ll_second_container)
    RelativeLayout regardsLlSecondContainer;
    @BindView(R.id.regards_iv_300_coins)
    ImageView regardsIv300Coins;
    @BindView(R.id.regards_ll_thired_container)
    RelativeLayout regardsLlThiredContainer;
    @BindView(R.id.regards_iv_400_coins)
    ImageView regardsIv400Coins;
    @BindView(R.id.regards_ll_foured_container)
    RelativeLayout regardsLlFouredContainer;
    @BindView(R.id.regards_iv_500_coins)
    ImageView regardsIv500Coins;
    @BindView(R.id.regards_ll_fived_container)
    RelativeLayout regardsLlFivedContainer;
    @BindView(R.id.regards_iv_600_coins)
    ImageView regardsIv600Coins;
    @BindView(R.id.regards_ll_sixed_container)
    RelativeLayout regardsLlSixedContainer;
    @BindView(R.id.regards_iv_700_coins)
    ImageView regardsIv700Coins;
    @BindView(R.id.regards_ll_sevened_container)
    RelativeLayout regardsLlSevenedContainer;
    @BindView(R.id.regards_tv_send)
    TextView regardsTvSend;
    @BindView(R.id.csv1)
    CountdownView csv1;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.csv2)
    CountdownView csv2;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.csv3)
    CountdownView csv3;
    @BindView(R.id.ll3)
    LinearLayout ll3;

    /**
     * Images of the seven tiles in click order, so indexes 0 to 6 match the type numbers passed to
     * chooseRegardsType, including PlayVoiceService.dsType.
     */
    private ArrayList<ImageView> mIvTypes;
    private int mType = 0;
    /**
     * Kept so the send button can dismiss the dialog built in onCreateDialog.
     */
    private Dialog dialog;
    /**
     * Remaining countdown time read from the service and passed to CountdownView.start; it stays 0
     * on a fresh fragment when the service has no countdown view.
     */
    private  long  second;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The content view must be set before ButterKnife.bind, because binding looks the views up
        // in the dialog. initViewArray must follow the bind, because it reads the bound fields.
        dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_bottom);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        // Anchors the window to the bottom edge and stretches it to full width.
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        ButterKnife.bind(this, dialog);

        initViewArray();
        return dialog;
    }


    /**
     * Fills mIvTypes and restores state from PlayVoiceService. The image at index dsType is
     * disabled. For dsType 4, 5 or 6, the matching row ll1, ll2 or ll3 is shown and its countdown
     * resumed from the remaining time. Any other dsType leaves the rows as the layout declares
     * them.
     */
    private void initViewArray() {

        // Order matters: the list index is the type number, so the 100 coins image is index 0 and
        // the 700 coins image is index 6.
        mIvTypes = new ArrayList<>();
        mIvTypes.add(regardsIv100Coins);
        mIvTypes.add(regardsIv200Coins);
        mIvTypes.add(regardsIv300Coins);
        mIvTypes.add(regardsIv400Coins);
        mIvTypes.add(regardsIv500Coins);
        mIvTypes.add(regardsIv600Coins);
        mIvTypes.add(regardsIv700Coins);
        chooseRegardsType(PlayVoiceService.dsType);
        // Without a countdown view in the service, second keeps its current value.
        if(PlayVoiceService.countdownView!=null){
            second = PlayVoiceService.countdownView.getRemainTime();
        }

        if (PlayVoiceService.dsType == 4) {
            ll1.setVisibility(View.VISIBLE);
            ll2.setVisibility(View.GONE);
            ll3.setVisibility(View.GONE);
            csv1.start(second);
        } else if (PlayVoiceService.dsType == 5) {
            ll1.setVisibility(View.GONE);
            ll2.setVisibility(View.VISIBLE);
            ll3.setVisibility(View.GONE);
            csv2.start(second);
        } else if (PlayVoiceService.dsType == 6) {
            ll1.setVisibility(View.GONE);
            ll2.setVisibility(View.GONE);
            ll3.setVisibility(View.VISIBLE);
            csv3.start(second);
        }
    }

    /**
     * One handler for all eight clickable views, dispatched on view id. Each tile click updates
     * the enabled images first, then the countdown rows, then posts its event.
     */
    @OnClick({R.id.regards_ll_first_container, R.id.regards_ll_second_container, R.id.regards_ll_thired_container, R.id.regards_ll_foured_container, R.id.regards_ll_fived_container, R.id.regards_ll_sixed_container, R.id.regards_ll_sevened_container, R.id.regards_tv_send})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.regards_ll_first_container:
                chooseRegardsType(0);
                goneView();
                EventBus.getDefault().post("zeroVoice");
                break;
            case R.id.regards_ll_second_container:
                chooseRegardsType(1);
                goneView();
                mType = 1;
                EventBus.getDefault().post("oneVoice");
                break;
            case R.id.regards_ll_thired_container:
                chooseRegardsType(2);
                goneView();
                mType = 2;
                EventBus.getDefault().post("twoVoice");
                break;
            case R.id.regards_ll_foured_container:
                chooseRegardsType(3);
                goneView();
                mType = 3;
                EventBus.getDefault().post("threeVoice");
                break;
            case R.id.regards_ll_fived_container:
                chooseRegardsType(4);
                ll1.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.GONE);
                ll3.setVisibility(View.GONE);
                // 10 * 60 * 1000 is 600000 milliseconds; the next two tiles use 1200000 and
                // 1800000, all well within int range.
                csv1.start(10 * 60 * 1000);
                EventBus.getDefault().post("tenMinutes");
                break;
            case R.id.regards_ll_sixed_container:
                chooseRegardsType(5);
                ll1.setVisibility(View.GONE);
                ll2.setVisibility(View.VISIBLE);
                ll3.setVisibility(View.GONE);
                csv2.start(20 * 60 * 1000);
                EventBus.getDefault().post("twentyMinutes");
                break;
            case R.id.regards_ll_sevened_container:
                chooseRegardsType(6);
                ll1.setVisibility(View.GONE);
                ll2.setVisibility(View.GONE);
                ll3.setVisibility(View.VISIBLE);
                csv3.start(30 * 60 * 1000);
                EventBus.getDefault().post("thirtyMinutes");
                break;
            case R.id.regards_tv_send:
                // Only closes the dialog; no event is posted for this id.
                dialog.dismiss();

                break;
        }
    }

    /**
     * Hides all three countdown rows; used by the first four tiles, which start no timer.
     */
    private void goneView() {
        ll1.setVisibility(View.GONE);
        ll2.setVisibility(View.GONE);
        ll3.setVisibility(View.GONE);
    }

    /**
     * Disables only the image at index type and enables the rest; for example, type 4 disables the
     * 500 coins image. A type outside 0 to 6 enables all seven.
     */
    private void chooseRegardsType(int type) {

        int size = mIvTypes.size();
        for (int i = 0; i < size; i++) {
            if (i != type) {
                mIvTypes.get(i).setEnabled(true);
            } else {
                mIvTypes.get(i).setEnabled(false);
            }
        }
    }


}
