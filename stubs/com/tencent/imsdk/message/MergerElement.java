// Stand-in for the Tencent IM SDK's internal MergerElement: the element type of a merged-messages message (the app
// only tells it apart by type; nothing here creates one).
package com.tencent.imsdk.message;

public class MergerElement extends MessageBaseElement {
    public MergerElement() {
        super(10);
    }
}
