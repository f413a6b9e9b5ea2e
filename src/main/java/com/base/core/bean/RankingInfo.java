/*
 * Mutable data tree for one ranking result. It holds two timestamps, a list of date strings, a
 * parent node and a separate top-three list. The parent node pairs one user entry with a list of
 * ranked user entries. Callers fill it only through setters, so any part not set stays null, or 0
 * for numbers. No method here sorts, validates or computes anything.
 */
package com.base.core.bean;

import java.util.List;

public class RankingInfo {

    /**
     * Both timestamps are longs that start at 0. Nothing here checks that the current timestamp is
     * before the end timestamp, or says what unit they use.
     */
    private long currentTimestamp;
    private long endTimestamp;
    /**
     * Null until setRankParent is called, so callers must check it before reading the nested user
     * or list.
     */
    private RankParentBean rankParent;
    private List<String> dateTime;
    private List<TopThreeRankUsersBean> topThreeRankUsers;

    public long getCurrentTimestamp() {
      return currentTimestamp;
    }

    public void setCurrentTimestamp(long currentTimestamp) {
      this.currentTimestamp = currentTimestamp;
    }

    public long getEndTimestamp() {
      return endTimestamp;
    }

    public void setEndTimestamp(long endTimestamp) {
      this.endTimestamp = endTimestamp;
    }

    public RankParentBean getRankParent() {
      return rankParent;
    }

    public void setRankParent(RankParentBean rankParent) {
      this.rankParent = rankParent;
    }

    /**
     * Returns the same list object the setter stored, not a copy, so changes made through either
     * reference are shared.
     */
    public List<String> getDateTime() {
      return dateTime;
    }

    public void setDateTime(List<String> dateTime) {
      this.dateTime = dateTime;
    }

    /**
     * Nothing here limits this list to three entries or orders it by rank. The list stored by the
     * setter is returned as is.
     */
    public List<TopThreeRankUsersBean> getTopThreeRankUsers() {
      return topThreeRankUsers;
    }

    public void setTopThreeRankUsers(List<TopThreeRankUsersBean> topThreeRankUsers) {
      this.topThreeRankUsers = topThreeRankUsers;
    }

    /**
     * Groups a single user entry with a list of ranked entries. Both start null and are set
     * independently, so either may be present without the other.
     */
    public static class RankParentBean {

      private UserVOBean userVO;
      /**
       * Holds the setter's list reference directly. It is null rather than empty when never set.
       */
      private List<RankUsersBean> rankUsers;

      public UserVOBean getUserVO() {
        return userVO;
      }

      public void setUserVO(UserVOBean userVO) {
        this.userVO = userVO;
      }

      public List<RankUsersBean> getRankUsers() {
        return rankUsers;
      }

      public void setRankUsers(List<RankUsersBean> rankUsers) {
        this.rankUsers = rankUsers;
      }

      /**
       * Flat record of ten user fields with plain accessors. It has the same fields as the other
       * two nested entry classes but shares no supertype with them. Moving data between these
       * types therefore means copying each field by hand.
       */
      public static class UserVOBean {

        private String avatar;
        private int charmLevel;
        private long distance;
        private int experLevel;
        private int gender;
        private String nick;
        /**
         * An int with no range check here. It stays 0 when unset, so 0 cannot be told apart from a
         * missing rank.
         */
        private int rank;
        private long totalNum;
        private long uid;
        private long userNo;

        public String getAvatar() {
          return avatar;
        }

        public void setAvatar(String avatar) {
          this.avatar = avatar;
        }

        public int getCharmLevel() {
          return charmLevel;
        }

        public void setCharmLevel(int charmLevel) {
          this.charmLevel = charmLevel;
        }

        public long getDistance() {
          return distance;
        }

        public void setDistance(long distance) {
          this.distance = distance;
        }

        public int getExperLevel() {
          return experLevel;
        }

        public void setExperLevel(int experLevel) {
          this.experLevel = experLevel;
        }

        public int getGender() {
          return gender;
        }

        public void setGender(int gender) {
          this.gender = gender;
        }

        public String getNick() {
          return nick;
        }

        public void setNick(String nick) {
          this.nick = nick;
        }

        public int getRank() {
          return rank;
        }

        public void setRank(int rank) {
          this.rank = rank;
        }

        public long getTotalNum() {
          return totalNum;
        }

        public void setTotalNum(long totalNum) {
          this.totalNum = totalNum;
        }

        public long getUid() {
          return uid;
        }

        public void setUid(long uid) {
          this.uid = uid;
        }

        public long getUserNo() {
          return userNo;
        }

        public void setUserNo(long userNo) {
          this.userNo = userNo;
        }
      }

      /**
       * Element type of the parent's rankUsers list. It has the same ten fields and accessors as
       * the single user entry but is a separate class, so a change to one class's fields must be
       * repeated in the other.
       */
      public static class RankUsersBean {

        private String avatar;
        private int charmLevel;
        private long distance;
        private int experLevel;
        private int gender;
        private String nick;
        private int rank;
        private long totalNum;
        private long uid;
        private long userNo;

        public String getAvatar() {
          return avatar;
        }

        public void setAvatar(String avatar) {
          this.avatar = avatar;
        }

        public int getCharmLevel() {
          return charmLevel;
        }

        public void setCharmLevel(int charmLevel) {
          this.charmLevel = charmLevel;
        }

        public long getDistance() {
          return distance;
        }

        public void setDistance(long distance) {
          this.distance = distance;
        }

        public int getExperLevel() {
          return experLevel;
        }

        public void setExperLevel(int experLevel) {
          this.experLevel = experLevel;
        }

        public int getGender() {
          return gender;
        }

        public void setGender(int gender) {
          this.gender = gender;
        }

        public String getNick() {
          return nick;
        }

        public void setNick(String nick) {
          this.nick = nick;
        }

        public int getRank() {
          return rank;
        }

        public void setRank(int rank) {
          this.rank = rank;
        }

        public long getTotalNum() {
          return totalNum;
        }

        public void setTotalNum(long totalNum) {
          this.totalNum = totalNum;
        }

        public long getUid() {
          return uid;
        }

        public void setUid(long uid) {
          this.uid = uid;
        }

        public long getUserNo() {
          return userNo;
        }

        public void setUserNo(long userNo) {
          this.userNo = userNo;
        }
      }
    }

    /**
     * Element type of the top-level top-three list. It repeats the same ten fields as the two
     * entry classes inside RankParentBean. Because it is static and nested directly in
     * RankingInfo, it needs no enclosing instance.
     */
    public static class TopThreeRankUsersBean {

      private String avatar;
      private int charmLevel;
      private long distance;
      private int experLevel;
      private int gender;
      private String nick;
      private int rank;
      private long totalNum;
      private long uid;
      private long userNo;

      public String getAvatar() {
        return avatar;
      }

      public void setAvatar(String avatar) {
        this.avatar = avatar;
      }

      public int getCharmLevel() {
        return charmLevel;
      }

      public void setCharmLevel(int charmLevel) {
        this.charmLevel = charmLevel;
      }

      public long getDistance() {
        return distance;
      }

      public void setDistance(long distance) {
        this.distance = distance;
      }

      public int getExperLevel() {
        return experLevel;
      }

      public void setExperLevel(int experLevel) {
        this.experLevel = experLevel;
      }

      public int getGender() {
        return gender;
      }

      public void setGender(int gender) {
        this.gender = gender;
      }

      public String getNick() {
        return nick;
      }

      public void setNick(String nick) {
        this.nick = nick;
      }

      public int getRank() {
        return rank;
      }

      public void setRank(int rank) {
        this.rank = rank;
      }

      public long getTotalNum() {
        return totalNum;
      }

      public void setTotalNum(long totalNum) {
        this.totalNum = totalNum;
      }

      public long getUid() {
        return uid;
      }

      public void setUid(long uid) {
        this.uid = uid;
      }

      public long getUserNo() {
        return userNo;
      }

      public void setUserNo(long userNo) {
        this.userNo = userNo;
      }
    }
}
