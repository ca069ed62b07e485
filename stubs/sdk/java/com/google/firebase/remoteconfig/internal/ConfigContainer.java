// Stand-in for Firebase Remote Config: a set of fetched config values (none are fetched here).
package com.google.firebase.remoteconfig.internal;

public final class ConfigContainer {
}
