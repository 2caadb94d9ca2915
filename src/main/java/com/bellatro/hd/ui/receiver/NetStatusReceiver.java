package com.bellatro.hd.ui.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.bellatro.hd.utils.NetSrevice;
import com.bellatro.hd.utils.ShowUtils;

/**
 * Network watcher of the audio player screen (FrequencyActivity holds one): registered for
 * ConnectivityManager.CONNECTIVITY_ACTION, it tells the user when the connection is lost.
 */
public class NetStatusReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        if (!NetSrevice.isNetworkConnected(context)) {
            ShowUtils.showShort(context, "网络连接已断开", false);
        }
    }
}
