// Stand-in for Tencent IM V2TIMCustomElem: the app-defined bytes of a custom message.
package com.tencent.imsdk.v2;

import com.tencent.imsdk.message.CustomElement;

public class V2TIMCustomElem extends V2TIMElem {
    private final CustomElement element;

    V2TIMCustomElem(CustomElement element) {
        this.element = element;
    }

    public byte[] getData() {
        return element.getData();
    }

    public void setData(byte[] data) {
        element.setData(data);
    }
}
