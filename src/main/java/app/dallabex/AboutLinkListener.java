/*
 * Opens one of seven fixed web pages when a view is clicked, with the page picked by the index
 * given at construction. The listener holds the hosting fragment and starts a view intent through
 * it, so the fragment must still be attached to an activity when the click arrives.
 */
package app.dallabex;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dalnerix.lowbrightness.ui.about.AboutFragment;

public final class AboutLinkListener implements View.OnClickListener {
    /**
     * Selects the page: 0 through 5 each map to their own page, and any other value, including
     * negatives, falls through to the default page.
     */
    public final int linkIndex;
    public final AboutFragment fragment;

    public AboutLinkListener(AboutFragment fragment, int linkIndex) {
        this.linkIndex = linkIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The branches differ only in the address, so a new link needs its own case placed before
        // default, because default catches every index not listed.
        switch(this.linkIndex) {
            case 0: {
                AboutFragment host = this.fragment;
                // Kotlin null check on the captured fragment; a listener built with a null
                // fragment throws here, before any intent is created.
                Intrinsics.checkNotNullParameter(host, "this$0");
                // A VIEW action with an https URI lets the system decide which installed app shows
                // the page.
                host.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://sites.google.com/view/sampledev")));
                break;
            }
            case 1: {
                Fragment host = this.fragment;
                Intrinsics.checkNotNullParameter(host, "this$0");
                host.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://g.dev/sampledev")));
                break;
            }
            case 2: {
                Fragment host = this.fragment;
                Intrinsics.checkNotNullParameter(host, "this$0");
                host.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.youtube.com/c/sampledev")));
                break;
            }
            case 3: {
                Fragment host = this.fragment;
                Intrinsics.checkNotNullParameter(host, "this$0");
                host.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://github.com/sampledev/com.sampledev.lowbrightness")));
                break;
            }
            case 4: {
                Fragment host = this.fragment;
                Intrinsics.checkNotNullParameter(host, "this$0");
                host.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://twitter.com/sampledev")));
                break;
            }
            case 5: {
                Fragment host = this.fragment;
                Intrinsics.checkNotNullParameter(host, "this$0");
                host.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://forum.xda-developers.com/m/sampledev.10000000")));
                break;
            }
            // Reached for index 6 and for every other value outside 0 through 5.
            default: {
                Fragment host = this.fragment;
                Intrinsics.checkNotNullParameter(host, "this$0");
                host.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://sites.google.com/view/sampledev/tracks")));
            }
        }

    }
}
