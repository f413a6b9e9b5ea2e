// Stand-in for Tencent IM V2TIMConversationResult: a page of conversations (the app only passes the
// type around; it reads its list from its own database).
package com.tencent.imsdk.v2;

public class V2TIMConversationResult {
}
