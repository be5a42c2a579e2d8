// Stand-in: the consent SDK's (UMP) form error, a code with its message.
package consentcallbacks;

public final class FormFailure {
    public final int code;
    public final String message;

    public FormFailure(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
