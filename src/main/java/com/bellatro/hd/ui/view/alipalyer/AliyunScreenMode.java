package com.bellatro.hd.ui.view.alipalyer;

/**
 * The player's screen mode: Small is the portrait view inside the page, Full the landscape full screen.
 */
public enum AliyunScreenMode {
    Small, Full
}
