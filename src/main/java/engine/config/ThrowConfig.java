package engine.config;

/**
 * Inherits WebConfig parsing unchanged and only re-declares validate as final.
 */
public final class ThrowConfig extends WebConfig {

    @Override
    public final void validate() {
        super.validate();
    }

}
