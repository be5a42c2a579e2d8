// Stand-in: the ads SDK's obfuscated helper nq (a service, kept plain).
package com.google.android.gms.internal.ads;

public final class nq {
    public static void r(Object obj) {
    }
}
