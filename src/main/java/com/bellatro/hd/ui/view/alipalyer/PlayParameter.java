package com.bellatro.hd.ui.view.alipalyer;

/**
 * How the player is fed. The app plays every video from an AliyunLocalSource (a path or URL), so the
 * type is "localSource"; only a "vidsts" source could be downloaded.
 */
public class PlayParameter {

    public static String PLAY_PARAM_TYPE = "localSource";
}
