// Stand-in for the Tencent IM SDK's internal MessageBaseElement (com.tencent.imsdk.message): one element
// of a message, tagged with its elementType (1 text, 2 custom, 3 image, 4 sound, 5 video, 6 file,
// 7 location, 8 face, 9 group tips, 10 merger). Concrete, so Gson can rebuild a stored element list.
package com.tencent.imsdk.message;

import com.google.gson.Gson;

public class MessageBaseElement {
    protected int elementType;

    public MessageBaseElement() {
    }

    protected MessageBaseElement(int elementType) {
        this.elementType = elementType;
    }

    public int getElementType() {
        return elementType;
    }

    /** A deep copy of this element, of the same class. */
    public MessageBaseElement copy() {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(this), getClass());
    }
}
