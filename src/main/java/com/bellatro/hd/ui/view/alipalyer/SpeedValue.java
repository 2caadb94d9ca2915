package com.bellatro.hd.ui.view.alipalyer;

/**
 * Play speeds. The names are matched to the rates the callers pick: the "0.5" option plays
 * OneFive, "0.75" OneFSeven, "1.25" OneQuartern, "1.5" OneHalf and "2" Twice.
 */
public enum SpeedValue {
    One(1.0f), OneQuartern(1.25f), OneHalf(1.5f), Twice(2.0f), OneFive(0.5f), OneFSeven(0.75f);

    private final float mValue;

    SpeedValue(float value) {
        mValue = value;
    }

    public float getValue() {
        return mValue;
    }
}
