// Stand-in for Tencent IM V2TIMElem: the public view of one element of a message.
package com.tencent.imsdk.v2;

public class V2TIMElem {

    /** Download progress in bytes. */
    public static class V2ProgressInfo {
        private final long currentSize;
        private final long totalSize;

        V2ProgressInfo(long currentSize, long totalSize) {
            this.currentSize = currentSize;
            this.totalSize = totalSize;
        }

        public long getCurrentSize() { return currentSize; }

        public long getTotalSize() { return totalSize; }
    }
}
