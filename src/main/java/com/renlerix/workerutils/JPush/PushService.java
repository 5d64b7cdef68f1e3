/*
 * Subclasses the JPush SDK's JCommonService unchanged; all behavior comes from the SDK.
 */
package com.renlerix.workerutils.JPush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
