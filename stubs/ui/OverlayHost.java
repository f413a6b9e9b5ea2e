// Stand-in for the mini-game runtime's OverlayHost (package ui): the type of a native overlay shown over
// the game (no members are called).
package ui;

public interface OverlayHost {
}
