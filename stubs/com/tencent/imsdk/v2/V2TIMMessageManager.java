// Stand-in for Tencent IM V2TIMMessageManager: creates text / custom / image / sound messages, sends
// them through the in-process IMServer, marks conversations read and stores local group messages.
package com.tencent.imsdk.v2;

import android.graphics.BitmapFactory;

import com.tencent.imsdk.message.CustomElement;
import com.tencent.imsdk.message.ImageElement;
import com.tencent.imsdk.message.SoundElement;
import com.tencent.imsdk.message.TextElement;

import java.io.File;

public class V2TIMMessageManager {
    static final V2TIMMessageManager INSTANCE = new V2TIMMessageManager();

    V2TIMMessageManager() {
    }

    public V2TIMMessage createTextMessage(String text) {
        TextElement element = new TextElement();
        element.setTextContent(text);
        return IMServer.create(element);
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        CustomElement element = new CustomElement();
        element.setData(data);
        return IMServer.create(element);
    }

    /** The image is "uploaded" in place: its addresses are the local file's path. */
    public V2TIMMessage createImageMessage(String imagePath) {
        ImageElement element = new ImageElement();
        element.setOriginalImagePath(imagePath);
        element.setImageUUID(IMServer.newID());
        // The SDK instead uploads the image on send and fills in server addresses.
        element.setOriginImageUrl(imagePath);
        element.setLargeImageUrl(imagePath);
        element.setThumbImageUrl(imagePath);
        if (imagePath != null) {
            File file = new File(imagePath);
            element.setImageFileSize(file.length());
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);
            element.setImageWidth(Math.max(options.outWidth, 0));
            element.setImageHeight(Math.max(options.outHeight, 0));
        }
        return IMServer.create(element);
    }

    /** The sound is uploaded to the media host: its address is an http URL there. */
    public V2TIMMessage createSoundMessage(String soundPath, int duration) {
        SoundElement element = new SoundElement();
        element.setSoundPath(soundPath);
        element.setSoundUUID(IMServer.newID());
        // The file is uploaded when the message is created here, whereas the SDK uploads it when
        // the message is sent.
        element.setSoundDownloadUrl(IMMediaHost.upload(soundPath, element.getSoundUUID()));
        element.setSoundDuration(duration);
        if (soundPath != null) element.setSoundFileSize(new File(soundPath).length());
        return IMServer.create(element);
    }

    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority,
                              boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
                              V2TIMSendCallback<V2TIMMessage> callback) {
        // Priority, online-only and offline push info are ignored here; the SDK uses them when
        // delivering.
        return IMServer.send(message, receiver, groupID, callback);
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        IMServer.addListener(IMServer.msgListeners, listener);
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        IMServer.markRead("c2c_" + userID, callback);
    }

    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        IMServer.markRead("group_" + groupID, callback);
    }

    public void markAllMessageAsRead(V2TIMCallback callback) {
        IMServer.markRead(null, callback);
    }

    public void insertGroupMessageToLocalStorage(V2TIMMessage msg, String groupID, String sender,
                                                 V2TIMValueCallback<V2TIMMessage> callback) {
        IMServer.insertGroupLocal(msg, groupID, sender, callback);
    }

    public void setGroupReceiveMessageOpt(String groupID, int opt, V2TIMCallback callback) {
        IMServer.setReceiveOpt(groupID, opt, callback);
    }
}
