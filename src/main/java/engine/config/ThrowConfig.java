package engine.config;

/**
 * Inherits WebConfig2 parsing unchanged and only re-declares validate as final.
 */
public final class ThrowConfig extends WebConfig2 {

    @Override
    public final void validate() {
        super.validate();
    }

}
