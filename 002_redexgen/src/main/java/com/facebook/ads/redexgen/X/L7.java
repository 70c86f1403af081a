/*
 * Launches the ad activity and carries intent or bundle extras as marshalled Parcel bytes. A04
 * builds an AdActivityIntent tagged with the context's A0D() id and registers the context in a
 * weak set, and A03 later resolves that id back to the context. A00 and A01 pack and unpack intent
 * extras under key A05, and A09 and A02 do the same for bundles under key A04. A0D decides whether
 * and how an arbitrary intent is started, using two URI prefix sets from JD and an optional LE
 * launcher kept in A07.
 */
package com.facebook.ads.redexgen.X;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.internal.util.activity.AdActivityIntent;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class L7 {
    public static byte[] A00;
    public static String[] A01;
    public static final Package A02;
    public static final String A04;
    public static final String A03;
    public static final String A05;
    public static final Set<XQ> A06;
    public static final AtomicReference<LE> A07;

    static {
        A08();
        A07();
        A02 = L7.class.getPackage();
        // Each key is the Package object's string form followed by a suffix.
        A04 = A02 + A06(40, 22, 116);
        A03 = A02 + A06(0, 19, 56);
        A05 = A02 + A06(19, 21, 88);
        // Weak keys mean that registering a context in A04 does not keep it alive; once it is
        // collected, A03 can no longer find it and returns null.
        A06 = Collections.newSetFromMap(new WeakHashMap<>());
        // Read on every A0C call, so a launcher set later takes effect without any other change;
        // while it is empty, A0D starts the intent itself.
        A07 = new AtomicReference<>();
    }

    /**
     * cloneFilter copies only action, data, type, component and categories. Flags are copied by
     * hand, and all extras travel as one byte array under A05, to be restored with A01.
     */
    public static Intent A00(Intent intent) {
        Intent copy = intent.cloneFilter();
        copy.setFlags(intent.getFlags());
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(intent.getExtras());
        copy.putExtra(A05, parcel.marshall());
        // The Parcel can be recycled here because marshall() has already returned the bytes.
        parcel.recycle();
        return copy;
    }

    /**
     * Reverses A00 using the given class loader. If the byte extra is missing, the copy gets an
     * empty Bundle, so none of the intent's extras carry over.
     */
    public static Intent A01(Intent intent, ClassLoader classLoader) {
        Intent copy = intent.cloneFilter();
        copy.setFlags(intent.getFlags());
        Bundle bundle = new Bundle();
        Parcel parcel = Parcel.obtain();
        byte[] marshalledExtras = intent.getByteArrayExtra(A05);
        if (marshalledExtras != null) {
            parcel.unmarshall(marshalledExtras, 0, marshalledExtras.length);
            parcel.setDataPosition(0);
            bundle = parcel.readBundle(classLoader);
            parcel.recycle();
        }
        copy.putExtras(bundle);
        return copy;
    }

    /**
     * Reads what A09 stored. A bundle without the A04 byte array throws IllegalStateException
     * instead of returning null.
     */
    public static Bundle A02(Bundle bundle, ClassLoader classLoader) {
        Parcel parcel = Parcel.obtain();
        byte[] marshalledExtras = bundle.getByteArray(A04);
        if (marshalledExtras != null) {
            parcel.unmarshall(marshalledExtras, 0, marshalledExtras.length);
            parcel.setDataPosition(0);
            Bundle extras = parcel.readBundle(classLoader);
            // Tamper check on the guard strings
            if (A01[2].charAt(4) != '8') {
                throw new RuntimeException();
            }
            A01[7] = "";
            parcel.recycle();
            return extras;
        }
        throw new IllegalStateException(A06(62, 28, 87));
    }

    /**
     * Overwrites any earlier byte array under A04 in the same bundle.
     */
    public static void A09(Bundle bundle, Bundle content) {
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(content);
        bundle.putByteArray(A04, parcel.marshall());
        parcel.recycle();
    }

    // Decodes an obfuscated string from the byte table
    public static String A06(int i, int i2, int i3) {
        byte[] copyOfRange = Arrays.copyOfRange(A00, i, i + i2);
        for (int i4 = 0; i4 < copyOfRange.length; i4++) {
            copyOfRange[i4] = (byte) ((copyOfRange[i4] ^ i3) ^ 79);
        }
        return new String(copyOfRange);
    }

    public static void A07() {
        A00 = new byte[]{};
    }

    public static void A08() {
        A01 = new String[]{"Ylh1mU6WtQfw8", "yCYk7uSJsqiy3bPbJ", "zyEy85DaJtn8fT5ElTqgFp33vjC9RNx", "rrZvekOIPbtHC", "8VNvtkN8k61FMt1VM0MzjhfCZg5V", "wT8ajHbVxxzNUu6DQp4KhM5yiBUJ4JI", "9EKvl8", "zVXhkkCzLJzDR8yI"};
    }

    @Nullable
    public static XQ A03(Intent intent) {
        // Returns null when the id extra is absent. Otherwise it scans the registered contexts and
        // returns the first whose A0D() id is equal.
        String adContextId = intent.getStringExtra(A03);
        if (adContextId != null) {
            for (XQ adConfigContext : A06) {
                if (adContextId.equals(adConfigContext.A0D().getId())) {
                    return adConfigContext;
                }
            }
        }
        return null;
    }

    public static AdActivityIntent A04(XQ adConfigContext) {
        Context applicationContext = adConfigContext.getApplicationContext();
        Class activityClass = A05();
        AdActivityIntent adActivityIntent = new AdActivityIntent(applicationContext, activityClass);
        adActivityIntent.putExtra(A03, adConfigContext.A0D().getId());
        // Registration is what lets A03 resolve this intent back to adConfigContext.
        A06.add(adConfigContext);
        return adActivityIntent;
    }

    public static void A0A(XQ adConfigContext, AdActivityIntent adActivityIntent) {
        // Starts the packed copy made by A00, so the receiving side must call A01 to restore the
        // extras.
        adConfigContext.getApplicationContext().startActivity(A00(adActivityIntent));
    }

    public static boolean A0C(XQ adConfigContext, Intent intent) throws ActivityNotFoundException {
        return A0D(adConfigContext, intent, A07.get());
    }

    @VisibleForTesting
    public static boolean A0D(XQ adConfigContext, Intent intent, @Nullable LE adLauncher) throws ActivityNotFoundException {
        // A URI matching a prefix in JD.A0W blocks the launch, and the method returns false.
        if (A0B(intent, JD.A0W(adConfigContext))) {
            String[] strArr = A01;
            if (strArr[0].length() != strArr[3].length()) {
                throw new RuntimeException();
            }
            A01[6] = "";
            return false;
        }
        Context context = adConfigContext;
        if (A01[4].charAt(19) == 'z') {
            A01[6] = "";
            Context activityContext = adConfigContext.A0C();
            if (activityContext != null) {
                context = activityContext;
            } else {
                // Starting an activity from a non-activity Context requires
                // FLAG_ACTIVITY_NEW_TASK, or Android throws.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            if (adLauncher != null) {
                // The launcher is skipped for URIs matching JD.A0Y. Those intents, and all intents
                // when no launcher is set, are started directly and return true.
                if (!A0B(intent, JD.A0Y(adConfigContext))) {
                    return adLauncher.startActivity(context, intent);
                }
            }
            context.startActivity(intent);
            return true;
        }
        throw new RuntimeException();
    }

    /**
     * Compares the full URI string against each prefix. An intent with no data, or an empty prefix
     * set, gives false. For example, the prefix "ab" matches "abc" but not "xab".
     */
    public static boolean A0B(Intent intent, Set<String> urlPrefixes) {
        Uri data = intent.getData();
        if (data == null) {
            return false;
        }
        String uri = data.toString();
        Iterator<String> iterator = urlPrefixes.iterator();
        while (true) {
            boolean hasNext = iterator.hasNext();
            if (A01[5].charAt(30) != 'I') {
                throw new RuntimeException();
            }
            A01[2] = "nEUo8GyNxP3jGtvUJwsPQemWNv";
            if (!hasNext) {
                return false;
            }
            if (uri.startsWith(iterator.next())) {
                return true;
            }
        }
    }

    public static Class A05() {
        return AudienceNetworkActivity.class;
    }
}
