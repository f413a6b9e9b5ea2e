package tech.renlefen.mgp.asr.azure;

public final class R {

    private R() {
    }
}
