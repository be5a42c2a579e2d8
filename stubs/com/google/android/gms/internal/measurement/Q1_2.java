// Stand-in: the measurement SDK's obfuscated Q1_2, a holder of a changed flag.
package com.google.android.gms.internal.measurement;

import java.util.concurrent.atomic.AtomicBoolean;

public final class Q1_2 {
    public final AtomicBoolean a = new AtomicBoolean();
}
