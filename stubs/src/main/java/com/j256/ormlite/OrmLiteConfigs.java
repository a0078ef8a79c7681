// Stand-in for OrmLiteConfigs of the in-house ORMLite fork: the app keeps no database, so init does nothing.
package com.j256.ormlite;

import android.content.Context;

public class OrmLiteConfigs {
    private static final OrmLiteConfigs INSTANCE = new OrmLiteConfigs();

    public static OrmLiteConfigs getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String name) {
    }
}
