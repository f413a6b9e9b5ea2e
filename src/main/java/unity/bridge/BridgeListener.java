/*
 * Marker interface with no members; the manager casts listeners to GameSession.
 */
package unity.bridge;

public interface BridgeListener {}
