// Stand-in for the Tencent IM SDK's internal FileElement: the element type of a file message (the app
// only tells it apart by type; nothing here creates one).
package com.tencent.imsdk.message;

public class FileElement extends MessageBaseElement {
    public FileElement() {
        super(6);
    }
}
