/*
 * Data bean for one voice effect: a name and a type string, a pitch, an int sound type, a
 * ten-value BandBean and a five-value ReverbBean. ILiveManager returns these from
 * getSoundEffectList and takes one in setSoundType. Every accessor stores or returns values as
 * given, with no validation or copying. The nested beans are therefore shared by reference, and a
 * change made through a returned BandBean or ReverbBean alters this effect. Unset fields keep Java
 * defaults: null objects and strings, 0.0 pitch and 0 sound type.
 */
package com.mobile.service.api.live.agora.sound;

import com.dalvenix.core.util.DontProguardClass;

@DontProguardClass
public class SoundEffect {

    /**
     * Null until setBand is called, and the given object is kept as is.
     */
    private BandBean band;
    private String name;
    /**
     * Stays 0.0 when never set, and any double is accepted.
     */
    private double pitch;
    private ReverbBean reverb;
    /**
     * Int code that is 0 when unset. It is separate from the string type field below.
     */
    private int soundType;
    private String type;

    /**
     * Returns the held BandBean itself, or null if none was set.
     */
    public BandBean getBand() {
        return band;
    }

    public void setBand(BandBean band) {
        this.band = band;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPitch() {
        return pitch;
    }

    public void setPitch(double pitch) {
        this.pitch = pitch;
    }

    /**
     * Returns the held ReverbBean itself, so edits through it show up here. It is null if none was
     * set.
     */
    public ReverbBean getReverb() {
        return reverb;
    }

    public void setReverb(ReverbBean reverb) {
        this.reverb = reverb;
    }

    public int getSoundType() {
        return soundType;
    }

    public void setSoundType(int soundType) {
        this.soundType = soundType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Ten int band values, declared in name order rather than numeric order (band125 before
     * band16k before band1k). Setters store any int without range checks, and unset bands read 0.
     */
    public static class BandBean {

        private int band125;
        private int band16k;
        private int band1k;
        private int band250;
        private int band2k;
        private int band31;
        private int band4k;
        private int band500;
        private int band62;
        private int band8k;

        public int getBand125() {
            return band125;
        }

        public void setBand125(int band125) {
            this.band125 = band125;
        }

        public int getBand16k() {
            return band16k;
        }

        public void setBand16k(int band16k) {
            this.band16k = band16k;
        }

        public int getBand1k() {
            return band1k;
        }

        public void setBand1k(int band1k) {
            this.band1k = band1k;
        }

        public int getBand250() {
            return band250;
        }

        public void setBand250(int band250) {
            this.band250 = band250;
        }

        public int getBand2k() {
            return band2k;
        }

        public void setBand2k(int band2k) {
            this.band2k = band2k;
        }

        public int getBand31() {
            return band31;
        }

        public void setBand31(int band31) {
            this.band31 = band31;
        }

        public int getBand4k() {
            return band4k;
        }

        public void setBand4k(int band4k) {
            this.band4k = band4k;
        }

        public int getBand500() {
            return band500;
        }

        public void setBand500(int band500) {
            this.band500 = band500;
        }

        public int getBand62() {
            return band62;
        }

        public void setBand62(int band62) {
            this.band62 = band62;
        }

        public int getBand8k() {
            return band8k;
        }

        public void setBand8k(int band8k) {
            this.band8k = band8k;
        }
    }

    /**
     * Five reverb parameters kept as plain ints. Setters accept any value, and each field reads 0
     * until set.
     */
    public static class ReverbBean {

        private int dryLevel;
        private int roomSize;
        private int strength;
        private int wetDelay;
        private int wetLevel;

        public int getDryLevel() {
            return dryLevel;
        }

        public void setDryLevel(int dryLevel) {
            this.dryLevel = dryLevel;
        }

        public int getRoomSize() {
            return roomSize;
        }

        public void setRoomSize(int roomSize) {
            this.roomSize = roomSize;
        }

        public int getStrength() {
            return strength;
        }

        public void setStrength(int strength) {
            this.strength = strength;
        }

        public int getWetDelay() {
            return wetDelay;
        }

        public void setWetDelay(int wetDelay) {
            this.wetDelay = wetDelay;
        }

        public int getWetLevel() {
            return wetLevel;
        }

        public void setWetLevel(int wetLevel) {
            this.wetLevel = wetLevel;
        }
    }
}
