package androidx.core.util;

/** The state check of androidx.core's Preconditions (its library is not on Maven Central). */
public final class Preconditions {
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
