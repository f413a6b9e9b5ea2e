// Stand-in for the Azure Speech SDK's CancellationErrorCode: the error behind a cancellation.
package com.microsoft.cognitiveservices.speech;

public enum CancellationErrorCode {
    NoError, AuthenticationFailure, ConnectionFailure, ServiceError
}
