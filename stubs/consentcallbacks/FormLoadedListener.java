// Stand-in: the consent SDK's (UMP) listener for a loaded consent form.
package consentcallbacks;

import consent.ConsentFormHost;

public interface FormLoadedListener {
    void onFormLoaded(ConsentFormHost consentForm);
}
