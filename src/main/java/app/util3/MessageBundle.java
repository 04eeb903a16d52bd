package app.util3;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * This class provides support for applications that are written
 * in more than one language (localization).
 */
public class MessageBundle {
    /**
     * Nothing in this class assigns it; while it stays null, getMessage returns the key unchanged.
     */
    private static ResourceBundle bundle;

    /**
     * internal method to get a referenced internationalized message from the message bundle.
     *
     * @param key the key referenced in the bundle.
     * @return the key itself if no bundle is set, otherwise either the referenced message or
     * {@code Missing message: key} if the key can't be found
     * @see ResourceBundle
     */
    public static String getMessage(String key) {
        String message = key;
        if (bundle != null) {
            try {
                message = bundle.getString(key);
            } catch (MissingResourceException e) {
                // Only a missing key is caught; a null key or a non-string value still throws from
                // getString.
                message = "Missing message: " + key;
            }
        }
        return message;
    }
}
