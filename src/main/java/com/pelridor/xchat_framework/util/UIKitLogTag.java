/*
 * Shared string constants, each equal to its own name, used as tags for cache and contact log
 * messages.
 */
package com.pelridor.xchat_framework.util;

public class UIKitLogTag {

    public final static String FRIEND_CACHE = "FRIEND_CACHE";

    public final static String TEAM_CACHE = "TEAM_CACHE";

    public final static String USER_CACHE = "USER_CACHE";

    public final static String ROBOT_CACHE = "ROBOT_CACHE";

    public final static String CONTACT = "CONTACT";
}
