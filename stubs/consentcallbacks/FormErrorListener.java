// Stand-in: the consent SDK's (UMP) listener for a consent form that failed to load.
package consentcallbacks;

public interface FormErrorListener {
    void onFormError(FormFailure failure);
}
