// Stand-in: firebase-config's ConfigFetchHandler (not served), only its nested fetch response.
package com.google.firebase.remoteconfig.internal;

public final class ConfigFetchHandler {
    public static final class FetchResponse {
    }
}
