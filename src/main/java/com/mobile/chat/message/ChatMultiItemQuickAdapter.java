/*
 * Picks a row layout for each V2TIMMessage by deriving an integer view type from the message
 * content and mapping it to a layout registered through addItemType. Messages with no group ID are
 * classified by the route field of their custom-element JSON, falling back to the SDK element
 * type. Group messages are parsed as RoomMessage JSON and use its type. Removal also takes out an
 * expanded row's children and detaches the item from its parent's sub-item list.
 */
package com.mobile.chat.message;

import android.util.Log;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import androidx.annotation.IntRange;
import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.IExpandable;
import com.google.gson.Gson;
import com.mobile.service.api.room.RoomMessage;
import com.dalvenix.core.util.Json;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;

import kotlin.text.Charsets;

public abstract class ChatMultiItemQuickAdapter<T extends V2TIMMessage, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    /**
     * Represents an empty or null type
     */
    private static final int DEFAULT_VIEW_TYPE = -0xff;
    /**
     * getLayoutId returns this for a view type with no registered layout, and it is then passed on
     * as the layout id.
     */
    public static final int TYPE_NOT_FOUND = -404;

    /**
     * Maps view type to layout resource. The first addItemType call creates it, so types must be
     * registered before view holders are created.
     */
    private SparseIntArray layouts;

    public ChatMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    private int getLayoutId(int viewType) {
        return layouts.get(viewType, TYPE_NOT_FOUND);
    }

    protected void removeSubItem(T item) {
        // A non-negative position means the item sits under an expandable parent in mData, and
        // that parent's sub-item list then loses this item.
        int parentPos = getParentPosition(item);
        if (parentPos >= 0) {
            IExpandable expandable = (IExpandable) mData.get(parentPos);
            expandable.getSubItems().remove(item);
        }
    }

    /**
     * Similar to use a HashMap<Integer, Integer>
     */
    protected void addItemType(int type, @LayoutRes int layoutResId) {
        if (layouts == null) {
            layouts = new SparseIntArray();
        }
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        V2TIMMessage item = mData.get(position);
        if (null != item) {
            // A null group ID selects route-based typing; e.g. route sendGoldGiveMsgRoute yields
            // 13, and an unlisted route yields getElemType().
            if (null == item.getGroupID()) {
                // Any exception while reading the custom element or its JSON lands in the catch
                // and gives the same getElemType() fallback.
                try {
                    byte[] data = item.getCustomElem().getData();
                    String content = new String(data, Charsets.UTF_8);

                    Json json = new Json(content);
                    String route = json.str("route");

                    if (route.equals("sendCallMsgRoute")) {
                        return 5;
                    } else if (route.equals("sendCallInviteMsgRoute")) {
                        return 6;
                    } else if (route.equals("sendClaimGiftMsgRoute")) {
                        return 7;
                    } else if (route.equals("sendIntimateMsgRoute")) {
                        return 8;
                    } else if (route.equals("sendFatePairMsgRoute")) {
                        return 9;
                    } else if (route.equals("familyInviteRoute")) {
                        return 10;
                    } else if (route.equals("sendEmojiSvgaMsgRoute")) {
                        return 11;
                    } else if (route.equals("sendCallsGuideMsgRoute")) {
                        return 12;
                    } else if (route.equals("sendGoldGiveMsgRoute")) {
                        return 13;
                    } else if (route.equals("sendRedPacketMsgRoute")) {
                        return 14;
                    }
                    return item.getElemType();
                } catch (Exception exception) {
                    return item.getElemType();
                }
            } else {
                //直播房间消息单独处理
                try {
                    RoomMessage customBean = new Gson().fromJson(item.getTextElem().getText(), RoomMessage.class);
                    // On a parse failure the whole message is logged and type 1 is used.
                    return customBean.getType();
                } catch (Exception e) {
                    Log.e("====================","查询IM本地数据库消息:报错"+new Gson().toJson(item));
                    return 1;
                }
            }
        } else {
            // A null entry gets -255, which resolves to a layout only if one is registered under
            // that value.
            return DEFAULT_VIEW_TYPE;
        }
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, getLayoutId(viewType));
    }

    @Override
    public void remove(@IntRange(from = 0) int position) {
        if (null == mData) {
            return;
        }

        // Out-of-range positions are ignored instead of thrown, so a child removal at pos + 1 past
        // the end does nothing.
        if (position < 0 || position >= mData.size()){
            return;
        }

        T item = mData.get(position);
        if (item instanceof IExpandable) {
            IExpandable expandable = (IExpandable) item;
            // Children are removed while position still points at this item; the item is then
            // detached from its own parent before the list removal.
            removeAllChild(expandable, position);
        }
        removeSubItem(item);
        super.remove(position);
    }


    protected void removeAllChild(IExpandable expandItem, int pos) {
        if (expandItem.isExpanded()) {
            List<T> subItems = expandItem.getSubItems();
            if (subItems != null && subItems.size() != 0) {
                for (int i = 0, len = subItems.size(); i < len; i++) {
                    // Relies on an expanded item's children sitting directly after it, so removing
                    // pos + 1 once per sub-item deletes them. Each call goes through remove, so
                    // expanded grandchildren go too.
                    remove(pos + 1);
                }
            }
        }
    }

}
