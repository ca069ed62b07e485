// Stand-in for Firebase Performance Monitoring: a measured metric (no fields: nothing is measured).
package com.google.firebase.perf.v1;

public final class GaugeMetric {
}
