package androidx.core.util;

/**
 * Stand-in for androidx.core's Preconditions, which the registry does not serve: only the state
 * check that dX calls.
 */
public final class Preconditions {
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
