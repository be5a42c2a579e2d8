// Stand-in: the consent SDK's (UMP) internal error, reported to the log.
package consent;

import android.util.Log;

public final class ConsentFailure {
    public final int code;
    public final String message;

    public ConsentFailure(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public void report() {
        Log.w("UserMessagingPlatform", "Consent form error " + code + ": " + message);
    }
}
