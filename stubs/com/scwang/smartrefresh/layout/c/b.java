// Stand-in for SmartRefreshLayout's obfuscated density helper (com.scwang.smartrefresh.layout.c.b),
// not served: dp to px.
package com.scwang.smartrefresh.layout.c;

import android.content.res.Resources;

public class b {
    /** dp to pixels with the system density, rounded. */
    public static int a(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
