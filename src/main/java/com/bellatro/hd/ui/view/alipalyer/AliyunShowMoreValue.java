/*
 * Plain holder read once by ShowMoreView's constructor to preset its speed choice and its
 * brightness and volume bars; changing it afterwards does not move a panel that is already built.
 */
package com.bellatro.hd.ui.view.alipalyer;

/**
 * The values the "more" panel opens with: play speed, volume (0-100) and screen brightness (0-100).
 */
public class AliyunShowMoreValue {

    /**
     * Starts at One, so a fresh value presets the normal-speed radio, while volume and brightness
     * default to 0.
     */
    private SpeedValue speed = SpeedValue.One;
    private int volume;
    private int screenBrightness;

    public SpeedValue getSpeed() {
        return speed;
    }

    public void setSpeed(SpeedValue speed) {
        this.speed = speed;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public int getScreenBrightness() {
        return screenBrightness;
    }

    public void setScreenBrightness(int screenBrightness) {
        this.screenBrightness = screenBrightness;
    }
}
