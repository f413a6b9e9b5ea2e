// Stand-in for the mini-game runtime's DialogCallback (package ui): where a script dialog's buttons are
// answered (confirm / cancel).
package ui;

public interface DialogCallback {
    void onResult(boolean confirm, boolean cancel);
}
