/*
 * Turns an enumeration of network addresses into a small map of text addresses keyed by address
 * family. It exposes that map as a signal value that can compare itself, report a size and write
 * itself into a JSONObject. The constructor calls collectAddresses once, so the map is fixed at
 * construction, and valueEquals, getSize and appendTo only read it. The static block must fill
 * checkStrings and encodedStrings before anything else runs, because collectAddresses builds its
 * map keys and its separator through decode.
 */
package com.facebook.ads.redexgen.util;

import android.annotation.SuppressLint;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class IpAddressSignal implements SignalValue {
    /**
     * Shared byte source for decode; each call copies a slice out of it, so decoding leaves the
     * array itself unchanged.
     */
    public static byte[] encodedStrings;
    /**
     * Fixed strings read by the guards in decode, putAddresses and valueEquals; those methods also
     * overwrite entries 0, 1, 2 and 7, none of which any guard here reads.
     */
    public static String[] checkStrings;
    /**
     * Holds at most two entries, one per address family, because every key is one of two decoded
     * strings; it is built once in the constructor.
     */
    public final Map<String, String> addresses;

    public IpAddressSignal(Enumeration<InetAddress> enumeration) {
        this.addresses = collectAddresses(enumeration);
    }

    public IpAddressSignal(Enumeration enumeration, IpAddressSignalAccess access) {
        this(enumeration);
    }

    /**
     * Copies length bytes starting at offset, XORs each with key and then with 59, and builds the
     * String with the platform default charset. The guard passes while entries 3 and 6 keep their
     * initial lengths of 24 and 17, and no code here rewrites either entry.
     */
    public static String decode(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        int i = 0;
        while (true) {
            int byteCount = bytes.length;
            String[] strings = checkStrings;
            String first = strings[3];
            String second = strings[6];
            if (first.length() != second.length()) {
                String[] markers = checkStrings;
                markers[7] = "";
                markers[1] = "";
                if (i >= byteCount) {
                    return new String(bytes);
                }
                bytes[i] = (byte) (bytes[i] ^ key);
                bytes[i] = (byte) (bytes[i] ^ 59);
                i++;
            } else {
                throw new RuntimeException();
            }
        }
    }

    /**
     * Copies each entry whose key and value are both non-null and non-empty into a nested object,
     * then stores that object under key. If no entry qualifies, json comes back untouched, so an
     * empty map adds nothing rather than an empty object. The guard compares index 27 of entries 4
     * and 5, which are both 'V' in the initial values, so it passes.
     */
    private final JSONObject putAddresses(String key, JSONObject json) throws JSONException {
        JSONObject addressesJson = new JSONObject();
        Iterator<Map.Entry<String, String>> iterator = this.addresses.entrySet().iterator();
        boolean added = false;
        while (true) {
            boolean hasNext = iterator.hasNext();
            String first = checkStrings[4];
            String second = checkStrings[5];
            if (first.charAt(27) != second.charAt(27)) {
                throw new RuntimeException();
            }
            String[] strings = checkStrings;
            strings[0] = "";
            strings[2] = "";
            if (!hasNext) {
                break;
            }
            Map.Entry<String, String> entry = iterator.next();
            if (entry.getKey() != null && !entry.getKey().isEmpty() && entry.getValue() != null && !entry.getValue().isEmpty()) {
                added = true;
                addressesJson.put(entry.getKey(), entry.getValue());
            }
        }
        // JSONObject.put returns the same object, so both branches hand back json itself.
        return added ? json.put(key, addressesJson) : json;
    }

    public static void initEncodedStrings() {
        encodedStrings = new byte[]{};
    }

    public static void initCheckStrings() {
        checkStrings = new String[]{"HMkjZZ64dzh4vL", "tHWaNcezN", "b0EjmSGeT014JNM41zwG", "XkZlWhlDniyBfsVVG00GGt1L", "4hKCBHKVihFCYYXyElTltVJxkgsVVJUUDCs", "hlF7swfxktKmy004NZGq6xffLdjVIBG", "JjWm96BKsCb3h8kBo", "vq31tWowuNzk"};
    }

    /**
     * Keeps only IPv4 and IPv6 addresses and stores each one's text form under its family key.
     * When several addresses of one family appear, the last one read overwrites the earlier ones.
     * An empty enumeration yields an empty map.
     */
    public static Map<String, String> collectAddresses(Enumeration<InetAddress> enumeration) {
        Map<String, String> map = new HashMap<>();
        while (enumeration.hasMoreElements()) {
            InetAddress address = enumeration.nextElement();
            if ((address instanceof Inet4Address) || (address instanceof Inet6Address)) {
                String hostAddress = address.getHostAddress();
                String type = address instanceof Inet4Address ? decode(1, 2, 78) : decode(3, 2, 48);
                String separator = decode(0, 1, 81);
                if (hostAddress.contains(separator)) {
                    // Cut the address at the '%' character
                    hostAddress = hostAddress.substring(0, hostAddress.indexOf('%'));
                }
                map.put(type, hostAddress);
            }
        }
        return map;
    }

    static {
        // Runs both initializers when the class loads, before any constructor can reach
        // collectAddresses and decode.
        initCheckStrings();
        initEncodedStrings();
    }

    /**
     * Casts obj without a type check, so an argument of another class fails with
     * ClassCastException. Two values are equal when both maps are null, or when their sizes match
     * and the entries agree pairwise in each map's iteration order. A null key or null value in
     * this map skips that part of the comparison. The guard passes because entries 3 and 6 differ
     * in length (24 and 17).
     */
    @Override
    public final boolean valueEquals(Object obj) {
        IpAddressSignal other = (IpAddressSignal) obj;
        if (this.addresses != null && other.addresses != null) {
            if (this.addresses.size() != other.addresses.size()) {
                return false;
            }
            Iterator<Map.Entry<String, String>> iterator = this.addresses.entrySet().iterator();
            Iterator<Map.Entry<String, String>> otherIterator = other.addresses.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                Map.Entry<String, String> otherEntry = otherIterator.next();
                if (entry == null || otherEntry == null) {
                    return entry == null && otherEntry == null;
                }
                if (entry.getKey() != null && !entry.getKey().equals(otherEntry.getKey())) {
                    return false;
                }
                Object value = entry.getValue();
                String[] strings = checkStrings;
                String first = strings[3];
                String second = strings[6];
                if (first.length() == second.length()) {
                    throw new RuntimeException();
                }
                String[] markers = checkStrings;
                markers[0] = "";
                markers[2] = "";
                if (value != null && !entry.getValue().equals(otherEntry.getValue())) {
                    return false;
                }
            }
            return true;
        }
        // Reached only when at least one map is null; the result is true only if both are null.
        return this.addresses == null && other.addresses == null;
    }

    @Override
    @SuppressLint({"BadMethodUse-java.lang.String.length"})
    public final int getSize() {
        int length = 0;
        for (Map.Entry<String, String> entry : this.addresses.entrySet()) {
            length += entry.getKey().length() + entry.getValue().length();
        }
        return length;
    }

    /**
     * The key is cast to String before it reaches putAddresses, so a non-String key raises
     * ClassCastException.
     */
    @Override
    public final JSONObject appendTo(Object key, JSONObject json) throws JSONException {
        return putAddresses((String) key, json);
    }
}
