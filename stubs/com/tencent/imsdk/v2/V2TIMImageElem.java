// Stand-in for Tencent IM V2TIMImageElem: an image message's local path (sender side) and its image
// entries (original, thumbnail, large) with id, size and address.
package com.tencent.imsdk.v2;

import com.tencent.imsdk.message.ImageElement;

import java.util.ArrayList;
import java.util.List;

public class V2TIMImageElem extends V2TIMElem {
    public static final int V2TIM_IMAGE_TYPE_ORIGIN = 0;
    public static final int V2TIM_IMAGE_TYPE_THUMB = 1;
    public static final int V2TIM_IMAGE_TYPE_LARGE = 2;

    private final ImageElement element;

    V2TIMImageElem(ImageElement element) {
        this.element = element;
    }

    public String getPath() {
        String path = element.getOriginalImagePath();
        return path == null ? "" : path;
    }

    public List<V2TIMImage> getImageList() {
        List<V2TIMImage> list = new ArrayList<>();
        list.add(new V2TIMImage(V2TIM_IMAGE_TYPE_ORIGIN, element.getOriginImageUrl()));
        list.add(new V2TIMImage(V2TIM_IMAGE_TYPE_THUMB, element.getThumbImageUrl()));
        list.add(new V2TIMImage(V2TIM_IMAGE_TYPE_LARGE, element.getLargeImageUrl()));
        return list;
    }

    public class V2TIMImage {
        private final int type;
        private final String url;

        V2TIMImage(int type, String url) {
            this.type = type;
            this.url = url;
        }

        public int getType() { return type; }

        public String getUUID() { return element.getImageUUID() == null ? null : type + "_" + element.getImageUUID(); }

        public String getUrl() { return url; }

        /**
         * All three entries report the original's width, height and size here, whereas the SDK
         * gives the thumbnail and large image their own.
         */
        public int getWidth() { return element.getImageWidth(); }

        public int getHeight() { return element.getImageHeight(); }

        public long getSize() { return element.getImageFileSize(); }
    }
}
