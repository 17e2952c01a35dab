// Stand-in for the PushPole push-notification SDK (com.pushpole.sdk.PushPole): no push service is
// reachable here, so initialize() only logs.
package com.pushpole.sdk;

import android.content.Context;
import android.util.Log;

public final class PushPole {
    private PushPole() {
    }

    public static void initialize(Context context, boolean showDialog) {
        Log.i("PushPole", "initialize (stand-in, no push service)");
    }
}
