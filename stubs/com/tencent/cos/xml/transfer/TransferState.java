// Stand-in for Tencent COS's TransferState: the stages of a transfer.
package com.tencent.cos.xml.transfer;

public enum TransferState {
    WAITING, IN_PROGRESS, COMPLETED, FAILED
}
