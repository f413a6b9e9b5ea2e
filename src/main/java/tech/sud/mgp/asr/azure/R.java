package tech.sud.mgp.asr.azure;

public final class R {

    private R() {
    }
}
