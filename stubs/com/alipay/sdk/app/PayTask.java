/*
 * Stand-in for the Alipay SDK (com.alipay.sdk.app): payment cannot be made here, so payV2 never pays.
 * It answers as the SDK does when the user leaves the payment unfinished: resultStatus "6001"
 * (cancelled), or "4000" (order could not be paid) when no order string was given; result is empty
 * and memo says why. These are the keys the app's PayResult reads.
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /**
     * The Activity would host the SDK's payment screens, which this stand-in never opens.
     */
    public PayTask(Activity activity) {
    }

    /**
     * Returns at once; showLoading would only show the SDK's own spinner meanwhile.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        if (TextUtils.isEmpty(orderInfo)) {
            result.put("resultStatus", "4000");
            result.put("memo", "订单信息为空");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户中途取消");
        }
        result.put("result", "");
        return result;
    }
}
