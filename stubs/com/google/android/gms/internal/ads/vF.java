// Stand-in: Play's review manager under an obfuscated name; holds the review client in field v.
package com.google.android.gms.internal.ads;

public final class vF {
    public final Object v;

    public vF(Object v) {
        this.v = v;
    }
}
