// Stand-in for the mini-game SDK's UrlEntry (package server): one server address of a game config
// (carried only; no member is read).
package server;

public class UrlEntry {
}
