/*
 * Click handler for the startup screen whose mode picks the action. Mode 0 opens the privacy
 * policy page through an implicit VIEW intent, and every other mode starts MainActivity.
 */
package startup;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dalnerix.lowbrightness.MainActivity;
import com.dalnerix.lowbrightness.ui.startup.StartupActivity;

import kotlin.jvm.internal.Intrinsics;

public final class StartupClickListener implements View.OnClickListener {
    public final int mode;
    public final StartupActivity activity;

    public StartupClickListener(StartupActivity startupActivity, int mode) {
        this.mode = mode;
        this.activity = startupActivity;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.activity;
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(context, "this$0");
                // The implicit VIEW intent lets the system choose which app opens the web page.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://apps.example/privacy-policy"));
                context.startActivity(intent);
                break;
            }
            default:
                Intrinsics.checkNotNullParameter(context, "this$0");
                // The explicit intent targets MainActivity directly; the startup activity is not
                // finished here, so it stays on the back stack.
                Intent openMainActivity = new Intent(context, MainActivity.class);
                context.startActivity(openMainActivity);
                break;
        }
    }
}
