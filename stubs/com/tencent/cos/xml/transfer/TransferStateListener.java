// Stand-in for Tencent COS's TransferStateListener: stage changes of a transfer.
package com.tencent.cos.xml.transfer;

public interface TransferStateListener {
    void onStateChanged(TransferState state);
}
