// Stand-in for the Azure Speech SDK's SpeechConfig: the subscription key, region and language.
package com.microsoft.cognitiveservices.speech;

public class SpeechConfig {
    final String subscriptionKey;
    final String region;
    String language = "en-US";

    private SpeechConfig(String subscriptionKey, String region) {
        this.subscriptionKey = subscriptionKey;
        this.region = region;
    }

    public static SpeechConfig fromSubscription(String subscriptionKey, String region) {
        // Only null is refused here; the SDK also refuses empty or blank values.
        if (subscriptionKey == null || region == null) throw new IllegalArgumentException("subscription key and region are required");
        return new SpeechConfig(subscriptionKey, region);
    }

    public void setSpeechRecognitionLanguage(String language) {
        this.language = language;
    }
}
