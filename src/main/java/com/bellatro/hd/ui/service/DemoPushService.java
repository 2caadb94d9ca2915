package com.bellatro.hd.ui.service;

import com.igexin.sdk.PushService;

/**
 * 继承 PushService 实现后台服务
 */
public class DemoPushService extends PushService {
}
