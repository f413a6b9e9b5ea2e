// Stand-in for Tencent IM V2TIMMessageReceipt: a C2C read receipt (the app only logs the list).
package com.tencent.imsdk.v2;

public class V2TIMMessageReceipt {
}
