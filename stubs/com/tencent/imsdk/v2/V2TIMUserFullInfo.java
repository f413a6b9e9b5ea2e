// Stand-in for Tencent IM V2TIMUserFullInfo: the profile passed to onSelfInfoUpdated (the app reads
// nothing from it).
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo {
}
