package com.facebook.ads.redexgen.X;

/** When an ad configuration activates; an unknown or empty name gives A00. */
public enum _0h {
    A00("unknown"),
    A01("creative_view"),
    A02("impression"),
    A03("click");

    public final String A04;

    _0h(String name) {
        this.A04 = name;
    }

    public static _0h A00(String name) {
        for (_0h type : values()) {
            if (type.A04.equalsIgnoreCase(name)) {
                return type;
            }
        }
        return A00;
    }
}
