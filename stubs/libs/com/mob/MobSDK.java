// Stand-in for MobSDK (com.mob, not served by the registry): only the member this app calls. Records nothing, sends nothing.
package com.mob;

public class MobSDK {
    public static void submitPolicyGrantResult(boolean granted) {
    }
}
