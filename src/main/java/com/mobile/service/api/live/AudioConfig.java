/*
 * Holds shared, mutable audio constants and maps a room pattern number to a room type number.
 */
package com.mobile.service.api.live;

public class AudioConfig {

    public static int AUDIO_PROFILE_ROOM_TYPE = 1;

    /**
     * This has no initializer, so it is 0, as is AUDIO_PLAY_GAME_VOICE below.
     */
    public static int AUDIO_PLAY_DEFAULT_VOICE;
    public static int AUDIO_PLAY_ENTERTAINMENT_VOICE = 1;
    public static int AUDIO_PLAY_NATURE_VOICE = 2;

    public static int AUDIO_PLAY_GAME_VOICE;
    public static int DEFAULT_VOICE_VOLUME = 100;

    public static String VOICE_TYPE = "1";

    /**
     * Patterns 1 and 2 give 3. Pattern 0 and any other value, such as 5 or -1, give 2.
     */
    public static int roomPatternToRoomType(int roomPattern) {
        switch (roomPattern) {
            case 0:
                return 2;
            case 1:
            case 2:
                return 3;
            default:
                return 2;
        }
    }

}
