// Stand-in: the consent SDK's (UMP) bridge between the form's page and the form. The page is a
// plain placeholder whose one button tells the bridge that the user is done.
package consent;

import android.webkit.JavascriptInterface;

public final class FormBridge {
    static final String PAGE = "<html><body><p>This app shows ads. Consent is asked for them.</p>"
            + "<button onclick=\"consent.done()\">OK</button></body></html>";
    public final FormWebView webView;
    public final ConsentFormHost form;

    FormBridge(FormWebView webView, ConsentFormHost form) {
        this.webView = webView;
        this.form = form;
    }

    void start() {
        webView.addJavascriptInterface(this, "consent");
        webView.loadDataWithBaseURL(null, PAGE, "text/html", "utf-8", null);
    }

    @JavascriptInterface
    public void done() {
        webView.handler.post(form::finish);
    }
}
