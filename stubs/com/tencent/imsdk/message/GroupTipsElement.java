// Stand-in for the Tencent IM SDK's internal GroupTipsElement: the element type of a group tips message (the app
// only tells it apart by type; nothing here creates one).
package com.tencent.imsdk.message;

public class GroupTipsElement extends MessageBaseElement {
    public GroupTipsElement() {
        super(9);
    }
}
