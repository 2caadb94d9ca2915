package com.bellatro.hd.ui.activity;

/**
 * The recharge messages of the message centre (category 1), listed like the other categories.
 */
public class RechargeActivity extends BuyClassActivity {

    @Override
    protected int getMessageType() {
        return 1;
    }
}
