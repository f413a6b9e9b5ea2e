// Stand-in for the Tencent IM SDK's internal ImageElement: an image message's local file, its id, size
// and the address it is fetched from (here the sender's file path, as there is no file server).
package com.tencent.imsdk.message;

public class ImageElement extends MessageBaseElement {
    private String originalImagePath;
    private String imageUUID;
    private String originImageUrl;
    private String largeImageUrl;
    private String thumbImageUrl;
    private int imageWidth;
    private int imageHeight;
    private long imageFileSize;

    public ImageElement() {
        super(3);
    }

    public String getOriginalImagePath() { return originalImagePath; }

    public void setOriginalImagePath(String originalImagePath) { this.originalImagePath = originalImagePath; }

    public String getImageUUID() { return imageUUID; }

    public void setImageUUID(String imageUUID) { this.imageUUID = imageUUID; }

    public String getOriginImageUrl() { return originImageUrl; }

    public void setOriginImageUrl(String originImageUrl) { this.originImageUrl = originImageUrl; }

    public String getLargeImageUrl() { return largeImageUrl; }

    public void setLargeImageUrl(String largeImageUrl) { this.largeImageUrl = largeImageUrl; }

    public String getThumbImageUrl() { return thumbImageUrl; }

    public void setThumbImageUrl(String thumbImageUrl) { this.thumbImageUrl = thumbImageUrl; }

    public int getImageWidth() { return imageWidth; }

    public void setImageWidth(int imageWidth) { this.imageWidth = imageWidth; }

    public int getImageHeight() { return imageHeight; }

    public void setImageHeight(int imageHeight) { this.imageHeight = imageHeight; }

    public long getImageFileSize() { return imageFileSize; }

    public void setImageFileSize(long imageFileSize) { this.imageFileSize = imageFileSize; }
}
