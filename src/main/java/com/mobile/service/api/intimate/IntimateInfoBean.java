/*
 * Serializable holder for a response with three layers: the outer bean with two maximum amounts
 * and a cooldown value, a list of BoxsDTO entries whose amounts are stored as strings, and one
 * IntimacyDTO of Integer fields. Everything is plain storage except getHeartCD, which turns a
 * missing value into 0. All fields are wrapper types and start as null.
 */
package com.mobile.service.api.intimate;

import java.io.Serializable;
import java.util.List;

public class IntimateInfoBean implements Serializable {
    private List<BoxsDTO> boxs;
    /**
     * diamondMax is a Double and goldMax an Integer, so only the diamond limit can carry a
     * fraction.
     */
    private Double diamondMax;
    private Integer goldMax;
    private Long heartCD;
    private IntimacyDTO intimacy;

    public List<BoxsDTO> getBoxs() {
        return boxs;
    }

    public Double getDiamondMax() {
        return diamondMax;
    }

    public Integer getGoldMax() {
        return goldMax;
    }

    /**
     * The only getter here with a fallback: a null heartCD reads as 0L, so callers can unbox it
     * without a null check, but they cannot tell an unset value from an explicit 0.
     */
    public Long getHeartCD() {
        return heartCD==null ? 0L :heartCD;
    }

    public IntimacyDTO getIntimacy() {
        return intimacy;
    }

    public void setBoxs(List<BoxsDTO> boxs) {
        this.boxs = boxs;
    }

    public void setDiamondMax(Double diamondMax) {
        this.diamondMax = diamondMax;
    }

    public void setGoldMax(Integer goldMax) {
        this.goldMax = goldMax;
    }

    /**
     * Stores null as given; the fallback to 0 happens on read, not here.
     */
    public void setHeartCD(Long heartCD) {
        this.heartCD = heartCD;
    }

    public void setIntimacy(IntimacyDTO intimacy) {
         this.intimacy = intimacy;
    }


    /**
     * Each box keeps diamond and gold as strings, unlike the numeric maximums on the outer bean.
     * Any arithmetic on them needs parsing first, and a non-numeric string would fail at that
     * point.
     */
    public static class BoxsDTO implements Serializable  {
        private String content;
        private String diamond;
        private String gold;
        private String title;

        public String getContent() {
            return content;
        }

        public String getDiamond() {
            return diamond;
        }

        public String getGold() {
            return gold;
        }

        public String getTitle() {
            return title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDiamond(String diamond) {
            this.diamond = diamond;
        }

        public void setGold(String gold) {
            this.gold = gold;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }

    /**
     * Every field, including both user ids, is an Integer with no default. Getters return null
     * until set, and unboxing an unset value throws NullPointerException. percent is stored as
     * given, with no range check.
     */
    public static class IntimacyDTO  implements Serializable {
        private Integer heart;
        private Integer id;
        private Integer need;
        private Integer next;
        private Integer num;
        private Integer percent;
        private Integer targetUid;
        private Integer uid;

        public Integer getHeart() {
            return heart;
        }

        public Integer getId() {
            return id;
        }

        public Integer getNeed() {
            return need;
        }

        public Integer getNext() {
            return next;
        }

        public Integer getNum() {
            return num;
        }

        public Integer getPercent() {
            return percent;
        }

        public Integer getTargetUid() {
            return targetUid;
        }

        public Integer getUid() {
            return uid;
        }

        public void setHeart(Integer heart) {
            this.heart = heart;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setNeed(Integer need) {
            this.need = need;
        }

        public void setNext(Integer next) {
            this.next = next;
        }

        public void setNum(Integer num) {
            this.num = num;
        }

        public void setPercent(Integer percent) {
            this.percent = percent;
        }

        public void setTargetUid(Integer targetUid) {
            this.targetUid = targetUid;
        }

        public void setUid(Integer uid) {
            this.uid = uid;
        }


    }
}
