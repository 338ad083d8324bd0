package validation;

/**
 * Told by a form each time its input becomes valid or invalid.
 */
public interface FormValidatorListener {
    void onValidityChanged(boolean isValid);
}
