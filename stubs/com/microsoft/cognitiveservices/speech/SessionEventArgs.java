// Stand-in for the Azure Speech SDK's SessionEventArgs: a recognition session event.
package com.microsoft.cognitiveservices.speech;

public class SessionEventArgs {
    SessionEventArgs() {
    }
}
