/*
 * Tells DiffUtil how two seat lists differ. Entries count as the same seat when their seatNo
 * matches, and as unchanged only when all twelve compared fields are equal, so only seats whose
 * compared state changed are rebound.
 */
package com.mobile.room.party.chair

import androidx.recyclerview.widget.DiffUtil
import com.mobile.service.api.room.PlayerInfo

class PartyRoomChairDiffCallBack(var oldList: List<PlayerInfo>, var newList: List<PlayerInfo>) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Identity rests on seatNo alone, so a different user taking the same seat shows up as a
        // content change of that item rather than a move.
        return oldList[oldItemPosition]?.seatNo == newList[newItemPosition]?.seatNo
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // A field left out of this chain will not cause a rebind when only that field changes;
        // userProp is compared with equals.
        return oldList[oldItemPosition]?.avatar == newList[newItemPosition]?.avatar &&
                oldList[oldItemPosition]?.nickname == newList[newItemPosition]?.nickname &&
                oldList[oldItemPosition]?.role == newList[newItemPosition]?.role &&
                oldList[oldItemPosition]?.uid == newList[newItemPosition]?.uid &&
                oldList[oldItemPosition]?.score == newList[newItemPosition]?.score &&
                oldList[oldItemPosition]?.memberMute == newList[newItemPosition]?.memberMute &&
                oldList[oldItemPosition]?.micMute == newList[newItemPosition]?.micMute &&
                oldList[oldItemPosition]?.micState == newList[newItemPosition]?.micState &&
                oldList[oldItemPosition]?.position == newList[newItemPosition]?.position &&
                oldList[oldItemPosition]?.userProp == newList[newItemPosition]?.userProp &&
                oldList[oldItemPosition]?.seatStatus == newList[newItemPosition]?.seatStatus &&
                oldList[oldItemPosition]?.partyPrestige == newList[newItemPosition]?.partyPrestige
    }
}
