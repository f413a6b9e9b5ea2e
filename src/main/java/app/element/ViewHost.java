package app.element;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The game view that native elements draw into: its context, the container they are added to, the
 * screen density their style numbers are scaled by, and the player that takes their events.
 */
public class ViewHost {
    public Context context;
    public FrameLayout container;
    public float density;
    public PlayerHolder holder;

    public ViewHost(Context context, FrameLayout container, PlayerHolder holder) {
        this.context = context;
        this.container = container;
        this.density = context.getResources().getDisplayMetrics().density;
        this.holder = holder;
    }
}
