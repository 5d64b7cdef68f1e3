package com.renlerix.workerutils.utils;

public class Constant {

    /**
     * Boxed Integer; compare with equals(), since == compares references.
     */
    public static final Integer CLIENT_TYPE = 3;

    // Placeholder: set the player service app id here
    public static final Integer PLAYER_APP_ID = 0;

}
