// Stand-in for Unity's internal Camera2Wrapper (com.unity3d.player): a helper the real player holds and the app
// reaches by reflection; this stand-in player creates none.
package com.unity3d.player;

public class Camera2Wrapper {
    private Camera2Wrapper() {
    }
}
