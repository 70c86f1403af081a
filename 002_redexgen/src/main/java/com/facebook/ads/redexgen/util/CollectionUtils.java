/*
 * Null-safe emptiness check for string maps: a null map and an empty map both count as empty.
 */
package com.facebook.ads.redexgen.util;

import java.util.Map;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean isEmpty(Map<String, String> map) {
        return map == null || map.isEmpty();
    }
}
