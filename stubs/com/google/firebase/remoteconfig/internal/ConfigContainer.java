// Stand-in: firebase-config's ConfigContainer (not served), a fetched set of config values.
package com.google.firebase.remoteconfig.internal;

public final class ConfigContainer {
}
