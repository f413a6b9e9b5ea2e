// Stand-in for the Tencent IM SDK's internal LocationElement: the element type of a location message (the app
// only tells it apart by type; nothing here creates one).
package com.tencent.imsdk.message;

public class LocationElement extends MessageBaseElement {
    public LocationElement() {
        super(7);
    }
}
