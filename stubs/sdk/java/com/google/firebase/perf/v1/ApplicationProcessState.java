// Stand-in for Firebase Performance Monitoring: whether the app was in front when a metric was taken.
package com.google.firebase.perf.v1;

public enum ApplicationProcessState {
    FOREGROUND,
    BACKGROUND
}
