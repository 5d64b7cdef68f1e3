// Stand-in for JPush's JPushInterface (cn.jpush.android.api, not served by the registry): only the members this app calls.
// Push is a service: nothing is registered and no message arrives.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }
}
