/*
 * Subclass of JPush's JCommonService that adds no behaviour of its own.
 */
package com.bellatro.hd.ui.service;

import cn.jpush.android.service.JCommonService;

public class JpushService extends JCommonService{
}
