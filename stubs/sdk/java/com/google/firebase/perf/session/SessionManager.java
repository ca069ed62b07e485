// Stand-in for Firebase Performance Monitoring: nothing is measured, so a session change needs no
// work.
package com.google.firebase.perf.session;

import android.content.Context;

public final class SessionManager {

    public static void a(SessionManager manager, Context context, PerfSession session) {
    }
}
