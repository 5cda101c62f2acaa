package org.litepal;

import android.content.Context;

/** Stands in for LitePal (an ORM); the app only initializes it, which keeps the context. */
public class LitePal {
    private static Context context;

    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext();
    }
}
