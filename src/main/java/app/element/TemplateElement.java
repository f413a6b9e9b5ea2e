/*
 * An element that hands rendering to buildContent and data updates to onUpdate. Its factory
 * ignores the JSON and returns the element already held by a template host.
 */
package app.element;

import org.json.JSONObject;

import template.TemplateHost;

public abstract class TemplateElement extends JsApi {
    public abstract void buildContent();
    public void onUpdate(JSONObject data) {}

    @Override
    public void applyData(JSONObject data) {
        onUpdate(data);
    }
    @Override
    public void render() {
        buildContent();
    }

    public abstract static class TemplateFactory extends AdFactory {
        @Override
        public JsApi create(JSONObject json) {
            // Works only when this factory is a TemplateHost.HostFactory; otherwise the cast
            // throws ClassCastException.
            return ((TemplateHost.HostFactory) this).host.element;
        }

        public TemplateFactory() {
            super();
        }
    }
}
