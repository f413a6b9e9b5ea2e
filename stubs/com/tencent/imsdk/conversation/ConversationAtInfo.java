// Stand-in for the Tencent IM SDK's internal ConversationAtInfo: one "@" mention in a group
// conversation (the app only counts them; nothing here creates one).
package com.tencent.imsdk.conversation;

public class ConversationAtInfo {
}
