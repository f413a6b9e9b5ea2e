// Stand-in for the mini-game SDK's CommandReceiver (package session): the receiver of a game's custom
// commands (no members are called on the type itself).
package session;

public interface CommandReceiver {
}
