/*
 * An empty marker interface with no methods for types to implement.
 */
package engine.marker;

public interface Marker {
}
