// Stand-in: the measurement SDK's obfuscated T1_2, a service connection with its lock y, bound
// service z, reset callback w and listeners A.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public final class T1_2 {
    public final Object y = new Object();
    public Object z;
    public final Runnable w;
    public final List<Object> A = new ArrayList<>();

    public T1_2(Runnable w) {
        this.w = w;
    }
}
