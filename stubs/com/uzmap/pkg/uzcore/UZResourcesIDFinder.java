// Stand-in for the app engine's resource lookup: a resource id of the app by its name.
package com.uzmap.pkg.uzcore;

import android.content.Context;

public class UZResourcesIDFinder {

    private static Context context;

    static void init(Context appContext) {
        context = appContext;
    }

    public static int getResLayoutID(String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }
}
