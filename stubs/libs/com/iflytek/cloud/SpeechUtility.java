// Stand-in for iFlytek's SpeechUtility (com.iflytek.cloud, not served by the registry): only the member this app calls.
// Speech is a service: createUtility starts no engine; it returns the utility, or null without a context.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    private static SpeechUtility utility;

    private SpeechUtility() {
    }

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        if (context == null) {
            return null;
        }
        if (utility == null) {
            utility = new SpeechUtility();
        }
        return utility;
    }
}
