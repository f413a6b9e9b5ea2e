// Stand-in for the mini-game runtime's ViewHost (package jsapi): the game's view, whose container native
// overlays are added to.
package jsapi;

import android.view.ViewGroup;

public interface ViewHost {
    ViewGroup getContainer();
}
