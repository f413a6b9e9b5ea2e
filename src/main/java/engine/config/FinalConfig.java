/*
 * A BaseConfig whose only override passes validate straight to BaseConfig.
 */
package engine.config;

import engine.base.BaseConfig;

public final class FinalConfig extends BaseConfig {

    @Override
    public void validate() {
        super.validate();
    }

}
