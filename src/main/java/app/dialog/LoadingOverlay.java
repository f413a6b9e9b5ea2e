/*
 * Builds a full-size, initially hidden overlay layer on top of a view host's container, and holds
 * optional message, toast, progress and button views for it. The constructor attaches the layer
 * and then calls hideViews, which resets whichever child views exist and hides the layer.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import jsapi.ViewHost;
import ui.OverlayHost;

public class LoadingOverlay implements OverlayHost {

    public final Activity activity;
    public final FrameLayout overlay;

    public TextView messageView;
    public Toast toast;

    public ProgressBar progressBar;

    public Button actionButton;

    public LoadingOverlay(Activity activity, ViewHost viewHost) {
        this.activity = activity;
        overlay = new FrameLayout(activity);
        // Both -1 values are MATCH_PARENT, so the overlay covers the whole container.
        viewHost.getContainer().addView(overlay, new FrameLayout.LayoutParams(-1, -1));
        hideViews();
    }

    /**
     * The view fields may still be null here because the constructor calls this before any of them
     * is assigned. Each one is therefore checked first.
     */
    public final void hideViews() {
        if (messageView != null) {
            messageView.setText("");
            messageView.setVisibility(View.INVISIBLE);
        }
        if (actionButton != null) {
            actionButton.setVisibility(View.INVISIBLE);
        }
        // INVISIBLE keeps the layer's layout space while it is not drawn.
        overlay.setVisibility(View.INVISIBLE);
    }
}
