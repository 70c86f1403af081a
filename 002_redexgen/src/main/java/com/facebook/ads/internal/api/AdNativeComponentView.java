package com.facebook.ads.internal.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/** The view a native ad component shows in; its contents view is its first child. */
public class AdNativeComponentView extends FrameLayout {
    public AdNativeComponentView(Context context) {
        super(context);
    }

    @Nullable
    public View getAdContentsView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }
}
