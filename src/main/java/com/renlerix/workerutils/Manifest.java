/*
 * Exposes the app's custom JPush message permission name as a constant.
 */
package com.renlerix.workerutils;

public final class Manifest {
    public static final class permission {
        /**
         * Prefixed with this app's package name.
         */
        public static final String JPUSH_MESSAGE = "com.renlerix.workerutils.permission.JPUSH_MESSAGE";
    }
}
