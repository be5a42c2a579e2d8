// Stand-in: firebase-perf's PerfMetric protobuf message (not served), holding its encoded form.
package com.google.firebase.perf.v1;

public final class PerfMetric {
    private final byte[] encoded;

    public PerfMetric(byte[] encoded) {
        this.encoded = encoded.clone();
    }

    /**
     * Gives back a copy of the bytes it was built with; the real message encodes its fields.
     */
    public byte[] toByteArray() {
        return encoded.clone();
    }
}
