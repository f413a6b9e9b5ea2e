// Stand-in for Unity's internal AudioVolumeHandler (com.unity3d.player): a helper the real player holds and the app
// reaches by reflection; this stand-in player creates none.
package com.unity3d.player;

public class AudioVolumeHandler {
    private AudioVolumeHandler() {
    }
}
