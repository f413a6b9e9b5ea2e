// Stand-in for the Tencent IM SDK's internal DraftMessage: a conversation's unsent draft text and when
// it was last edited (seconds).
package com.tencent.imsdk.message;

public class DraftMessage {
    private byte[] userDefinedData;
    private long editTime;

    public DraftMessage() {
    }

    public DraftMessage(byte[] userDefinedData, long editTime) {
        this.userDefinedData = userDefinedData;
        this.editTime = editTime;
    }

    public byte[] getUserDefinedData() {
        return userDefinedData;
    }

    public long getEditTime() {
        return editTime;
    }
}
