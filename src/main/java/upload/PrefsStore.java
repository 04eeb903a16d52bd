package upload;

import android.content.SharedPreferences;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Remembers the server address of each unfinished upload, by file fingerprint, so that a later
 * upload of the same file goes on from where it stopped.
 */
public class PrefsStore {
    private final SharedPreferences preferences;

    public PrefsStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public URL get(String fingerprint) {
        String url = preferences.getString("fingerprint_" + fingerprint, null);
        try {
            return url == null ? null : new URL(url);
        } catch (MalformedURLException e) {
            return null;
        }
    }

    public void set(String fingerprint, URL url) {
        preferences.edit().putString("fingerprint_" + fingerprint, url.toString()).apply();
    }

    public void remove(String fingerprint) {
        preferences.edit().remove("fingerprint_" + fingerprint).apply();
    }
}
