// Stand-in: the consent SDK's (UMP) web view that shows the consent form's page.
package consent;

import android.content.Context;
import android.os.Handler;
import android.webkit.WebView;

public final class FormWebView extends WebView {
    public final FormBridge bridge;
    public final Handler handler = MainThread.handler;

    FormWebView(Context context, ConsentFormHost form) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        this.bridge = new FormBridge(this, form);
    }

    /** Tells the page of an event of the form. */
    public void sendEvent(String name, String args) {
        evaluateJavascript("window.postMessage({name: '" + name + "', args: '" + args + "'}, '*');", null);
    }
}
