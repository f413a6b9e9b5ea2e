// Stand-in for Tencent IM V2TIMGroupInfo: a group's id, type ("Public", "Meeting", ...), name, face and
// join option.
package com.tencent.imsdk.v2;

/**
 * Keeps only six of the SDK's group info fields; owner has no setter here and is set only through
 * copy.
 */
public class V2TIMGroupInfo {
    private String groupID;
    private String groupType;
    private String groupName;
    private String faceUrl;
    private int groupAddOpt;
    private String owner;

    public String getGroupID() { return groupID; }

    public void setGroupID(String groupID) { this.groupID = groupID; }

    public String getGroupType() { return groupType; }

    public void setGroupType(String groupType) { this.groupType = groupType; }

    public String getGroupName() { return groupName; }

    public void setGroupName(String groupName) { this.groupName = groupName; }

    public String getFaceUrl() { return faceUrl; }

    public void setFaceUrl(String faceUrl) { this.faceUrl = faceUrl; }

    public int getGroupAddOpt() { return groupAddOpt; }

    public void setGroupAddOpt(int groupAddOpt) { this.groupAddOpt = groupAddOpt; }

    public String getOwner() { return owner; }

    V2TIMGroupInfo copy(String owner) {
        V2TIMGroupInfo c = new V2TIMGroupInfo();
        c.groupID = groupID;
        c.groupType = groupType;
        c.groupName = groupName;
        c.faceUrl = faceUrl;
        c.groupAddOpt = groupAddOpt;
        c.owner = owner;
        return c;
    }
}
