// Stand-in for the Tencent IM SDK's internal SoundElement: a voice message's local file, id, length
// and the address it is fetched from (here the sender's file path, as there is no file server).
package com.tencent.imsdk.message;

public class SoundElement extends MessageBaseElement {
    private String soundPath;
    private String soundUUID;
    private String soundDownloadUrl;
    private int soundDuration;
    private long soundFileSize;

    public SoundElement() {
        super(4);
    }

    public String getSoundPath() { return soundPath; }

    public void setSoundPath(String soundPath) { this.soundPath = soundPath; }

    public String getSoundUUID() { return soundUUID; }

    public void setSoundUUID(String soundUUID) { this.soundUUID = soundUUID; }

    public String getSoundDownloadUrl() { return soundDownloadUrl; }

    public void setSoundDownloadUrl(String soundDownloadUrl) { this.soundDownloadUrl = soundDownloadUrl; }

    public int getSoundDuration() { return soundDuration; }

    public void setSoundDuration(int soundDuration) { this.soundDuration = soundDuration; }

    public long getSoundFileSize() { return soundFileSize; }

    public void setSoundFileSize(long soundFileSize) { this.soundFileSize = soundFileSize; }
}
