/*
 * Adapts U7 to the dj interface: A5G asks the viewport for the view state's position and runs
 * U7.A03 only for the first two enum constants, doing nothing for any other.
 */
package com.facebook.ads.redexgen.X;

public final class UA implements dj<JJ, JN> {
    public static String[] A01;
    /**
     * Checker run for positions 0 and 1; the field is not final, so it can be replaced after
     * construction.
     */
    public U7 A00;

    static {
        A00();
    }

    public UA(U7 visibilityChecker) {
        this.A00 = visibilityChecker;
    }

    public static void A00() {
        A01 = new String[]{"VjzAzVXDnjmSgUcJbn", "AVlov7b54HkYaDiMqcPdUsyfS", "8cZ60DKwbicJHrFbT157P", "TkHk0plOrGAe",
                "ge1NaR6YnllT5X", "vzf67", "S5aLIvz",
                "GS25hx1jBlPFvjJ"};
    }

    @Override
    public final void A5G(dg<JJ, JN> viewState, dV viewport) {
        // ordinal() follows declaration order, so reordering the constants that A7h returns
        // changes which positions trigger the check.
        int position = viewport.A7h(viewState).ordinal();
        // Positions 0 and 1 both run the visibility check.
        switch (position) {
            case 0:
                if (A01[6].charAt(6) != A01[7].charAt(6)) {
                    A01[4] = "";
                }
                this.A00.A03(viewState, viewport);
                break;
            default:
                if (A01[6].charAt(6) == A01[7].charAt(6)) {
                    throw new RuntimeException();
                }
                A01[2] = "";
                A01[1] = "";
                if (position == 1) {
                    this.A00.A03(viewState, viewport);
                }
                break;
        }
    }
}
