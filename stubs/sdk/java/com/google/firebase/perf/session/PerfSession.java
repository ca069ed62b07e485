// Stand-in for Firebase Performance Monitoring: a measuring session.
package com.google.firebase.perf.session;

public final class PerfSession {
}
