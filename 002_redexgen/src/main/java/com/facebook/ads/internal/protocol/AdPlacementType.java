package com.facebook.ads.internal.protocol;

/** Where an ad is placed; a name it does not know gives UNKNOWN. */
public enum AdPlacementType {
    UNKNOWN("unknown"),
    BANNER("banner"),
    INTERSTITIAL("interstitial"),
    NATIVE("native"),
    REWARDED_VIDEO("rewarded_video");

    private final String name;

    AdPlacementType(String name) {
        this.name = name;
    }

    public static AdPlacementType fromString(String name) {
        for (AdPlacementType type : values()) {
            if (type.name.equalsIgnoreCase(name)) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
