// Stand-in for Shimmer's ShimmerFrameLayout (served only as an aar): a plain FrameLayout, without the
// shimmer animation; the app only declares a field of this type.
package com.facebook.shimmer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShimmerFrameLayout extends FrameLayout {

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
