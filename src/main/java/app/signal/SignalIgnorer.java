/*
 * A stateless singleton for sun.misc.Signal registrations; the private constructor keeps INSTANCE
 * as the only object.
 */
package app.signal;

import sun.misc.Signal;
import sun.misc.SignalHandler;

public final class SignalIgnorer implements SignalHandler {
    public static final SignalIgnorer INSTANCE = new SignalIgnorer();

    private SignalIgnorer() {}

    // Received signals are ignored.
    @Override
    public void handle(Signal signal) {}
}
