// Stand-in for the Tencent IM SDK's internal CustomElement: the app-defined bytes of a custom message.
package com.tencent.imsdk.message;

public class CustomElement extends MessageBaseElement {
    private byte[] data;

    public CustomElement() {
        super(2);
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
