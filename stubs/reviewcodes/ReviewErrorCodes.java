// Stand-in: the error-code tables of Play's review library under a renamed package (message and
// ReviewErrorCode anchor per code).
package reviewcodes;

import java.util.HashMap;

public final class ReviewErrorCodes {
    public static final HashMap<Integer, String> messages = new HashMap<>();
    public static final HashMap<Integer, String> anchors = new HashMap<>();

    static {
        // Only -1 is listed; the review library also defines -2 and -100.
        messages.put(-1, "The Play Store app is either not installed or not the official version.");
        anchors.put(-1, "PLAY_STORE_NOT_FOUND");
    }
}
