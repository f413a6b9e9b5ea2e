// Stand-in for the Tencent IM SDK's internal VideoElement: the element type of a video message (the app
// only tells it apart by type; nothing here creates one).
package com.tencent.imsdk.message;

public class VideoElement extends MessageBaseElement {
    public VideoElement() {
        super(5);
    }
}
