/*
 * Holds a model, a state, a name, a parent and a list of dj actions, built from a dh builder or
 * directly. A03 hands this node and the viewport info to each action's A5G, in list order. A06 is
 * a shared instance with null model, state and parent, a name from the table and no actions, so
 * A03 on it does nothing.
 */
package com.facebook.ads.redexgen.X;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class dg<ModelType, StateType> {
    public static byte[] A05;
    public static final dg A06;
    public final List<dj<ModelType, StateType>> A04;
    public final ModelType A01;
    public final String A03;
    public final dg A00;
    public final StateType A02;

    public dg(dh<ModelType, StateType> builder) {
        // A null action list from the builder is replaced with an empty list, so nodes built this
        // way always have a list to iterate.
        this((ModelType) dh.A01(builder), (StateType) dh.A02(builder), dh.A03(builder), dh.A04(builder) == null ? Collections.emptyList() : dh.A04(builder), dh.A00(builder));
    }

    public dg(ModelType model, StateType state, String name, List<dj<ModelType, StateType>> viewpointActions, dg parent) {
        this.A01 = model;
        this.A02 = state;
        this.A03 = name;
        this.A00 = parent;
        this.A04 = viewpointActions;
    }

    public static <ModelType, StateType> dh<ModelType, StateType> A00(ModelType model, StateType state, String name) {
        return new dh<>(model, state, name);
    }

    public final void A03(dV viewportInfo) {
        for (dj<ModelType, StateType> action : this.A04) {
            action.A5G(this, viewportInfo);
        }
    }

    public static void A02() {
        A05 = new byte[]{};
    }

    // Decodes a string from the byte table.
    public static String A01(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(A05, offset, offset + length);
        for (int index = 0; index < bytes.length; index++) {
            // Each byte is XORed with key and then with 26.
            bytes[index] = (byte) ((bytes[index] ^ key) ^ 26);
        }
        return new String(bytes);
    }

    static {
        A02();
        A06 = new dg(null, null, A01(0, 5, 2), Collections.emptyList(), null);
    }
}
