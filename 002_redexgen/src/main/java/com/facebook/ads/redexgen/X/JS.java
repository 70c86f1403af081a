package com.facebook.ads.redexgen.X;

import java.util.Map;

/** Carries out an ad's URI actions: the key, the extra data, the query's parameter, the priority. */
public interface JS {
    void A93(String key, Map<String, String> extraData, String parameter, JU priority);
}
