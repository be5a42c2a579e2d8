// Stand-in: Material's Snackbar under another name; hands on to com.google.android.material.snackbar.Snackbar.
package snackbars;

import android.view.View;

import com.google.android.material.R;
import com.google.android.material.snackbar.Snackbar;

public final class MessageBar {
    public static final int[] STYLE_ATTRS = {R.attr.snackbarButtonStyle, R.attr.snackbarTextViewStyle};

    public static Snackbar make(View view, CharSequence text, int duration) {
        return Snackbar.make(view, text, duration);
    }
}
