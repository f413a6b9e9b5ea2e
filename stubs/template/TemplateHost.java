// Stand-in for the mini-game runtime's TemplateHost (package template): a template the runtime has
// already built into one native element; its factory hands that element out.
package template;

import app.element.JsApi;
import app.element.TemplateElement;

public class TemplateHost {
    public JsApi element;

    public TemplateHost(JsApi element) {
        this.element = element;
    }

    public static class HostFactory extends TemplateElement.TemplateFactory {
        public final TemplateHost host;

        public HostFactory(TemplateHost host) {
            this.host = host;
        }
    }
}
