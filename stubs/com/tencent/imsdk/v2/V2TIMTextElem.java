// Stand-in for Tencent IM V2TIMTextElem: the text of a text message.
package com.tencent.imsdk.v2;

import com.tencent.imsdk.message.TextElement;

public class V2TIMTextElem extends V2TIMElem {
    private final TextElement element;

    V2TIMTextElem(TextElement element) {
        this.element = element;
    }

    public String getText() {
        return element.getTextContent();
    }

    public void setText(String text) {
        element.setTextContent(text);
    }

    @Override
    public String toString() {
        return "V2TIMTextElem--text:" + getText();
    }
}
