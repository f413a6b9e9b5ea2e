/*
 * Declares the host, port, timing and debug settings a profile supplies.
 */
package com.base.core.connect;

public interface ISocketProfile {

    String linkHost();

    int linkPort();

    int connectTime();

    int noopInterval();

    boolean isDebug();

}
