// Stand-in for Tencent IM V2TIMGroupAtInfo: one "@" mention of a group conversation (the app only
// counts them).
package com.tencent.imsdk.v2;

public class V2TIMGroupAtInfo {
}
