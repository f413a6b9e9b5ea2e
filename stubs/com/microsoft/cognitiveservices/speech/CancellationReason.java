// Stand-in for the Azure Speech SDK's CancellationReason: why recognition was cancelled.
package com.microsoft.cognitiveservices.speech;

public enum CancellationReason {
    Error, EndOfStream, CancelledByUser
}
