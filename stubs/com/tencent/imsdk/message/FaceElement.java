// Stand-in for the Tencent IM SDK's internal FaceElement: the element type of a face message (the app
// only tells it apart by type; nothing here creates one).
package com.tencent.imsdk.message;

public class FaceElement extends MessageBaseElement {
    public FaceElement() {
        super(8);
    }
}
