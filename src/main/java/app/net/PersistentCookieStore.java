/*
 * Persists OkHttp cookies across app restarts. The constructor rebuilds the in-memory host maps
 * from SharedPreferences, add updates the map and the preferences together, and getCookies reads
 * only the map. Each cookie is wrapped in SerializableOkHttpCookies and written with Java object
 * streams as uppercase hex (encodeCookie, bytesToHex); decodeCookie and hexToBytes reverse this on
 * load. Loading finds cookies only through a host's comma-joined key list, so a host entry and its
 * cookie entries must stay in step.
 */
package app.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.zalbelia.retrofit_http_library.utils.SerializableOkHttpCookies;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Keeps cookies in memory by uri.host() and cookieKey, mirrored in the "Cookies_Prefs" file: one
 * entry per host with the comma-joined keys, and one per key with the hex-encoded serialized
 * cookie.
 */
public class PersistentCookieStore{

    /**
     * The outer map from host is a plain HashMap; each host's inner map is a ConcurrentHashMap
     * keyed by cookieKey.
     */
    private final Map<String ,ConcurrentHashMap<String, Cookie>> cookies;
    private final SharedPreferences prefs;

    public PersistentCookieStore(Context context) {
        prefs = context.getSharedPreferences("Cookies_Prefs",Context.MODE_PRIVATE);
        cookies = new HashMap<>();

        //Load any previously stored cookies into the store
        Map<String,?> prefsMap = prefs.getAll();
        // Every preference entry is read as a host list and its value cast to String; add writes
        // only String values.
        for(Map.Entry<String,?> entry : prefsMap.entrySet()) {

            //Cookie from same domain are stored in a comma separated list, retrieve
            //all of them split and create a cookie for each of them
            String[] cookieNames = TextUtils.split((String)entry.getValue(), ",");
            for(String name : cookieNames) {
                // A listed name that is absent from the file or fails to decode is skipped, and no
                // empty host map is created for it.
                String encodedCookie = prefs.getString(name, null);
                if(encodedCookie != null) {
                    Cookie decodedCookie = decodeCookie(encodedCookie);
                    if(decodedCookie != null) {
                        if(!cookies.containsKey(entry.getKey()))
                            cookies.put(entry.getKey(), new ConcurrentHashMap<String, Cookie>());
                        cookies.get(entry.getKey()).put(name, decodedCookie);
                    }
                }
            }

        }

    }

    /**
     * A later cookie with the same name and domain replaces the earlier one in memory and under
     * the same preference key.
     */
    public void add(HttpUrl uri, Cookie cookie) {
        //We save the cookie name as key so when reloading we can reload names and search individual cookies
        String name = cookieKey(cookie);

        //Save cookie into local store
        if(!cookies.containsKey(uri.host())) {
            cookies.put(uri.host(), new ConcurrentHashMap<>());
        }
        cookies.get(uri.host()).put(name, cookie);

        //Save cookie into persistent store
        SharedPreferences.Editor prefsWriter = prefs.edit();
        // The host entry is rebuilt from the whole current key set, so it keeps listing the host's
        // earlier cookies too.
        prefsWriter.putString(uri.host(), TextUtils.join(",", cookies.get(uri.host()).keySet()));
        prefsWriter.putString(name, encodeCookie(new SerializableOkHttpCookies(cookie)));
        // apply changes the in-memory preferences at once and writes to disk in the background, so
        // add does not block on I/O.
        prefsWriter.apply();
    }

    /**
     * Writes two uppercase hex digits per byte; for example, bytes {10, -1} give "0AFF".
     */
    protected String bytesToHex(byte[] bytes) {
        final StringBuilder builder = new StringBuilder(2 * bytes.length);
        for(byte element : bytes) {
            // The mask maps a negative byte into 0 to 255, so -1 becomes 255 and not a
            // sign-extended int.
            int v = element & 0xff;
            if(v < 16) {
                builder.append('0');
            }
            builder.append(Integer.toHexString(v));
        }
        return builder.toString().toUpperCase(Locale.US);
    }

    /**
     * Returns null when reading fails or the class is unknown, and the constructor then skips that
     * cookie.
     */
    protected Cookie decodeCookie(String cookieString) {
        byte[] bytes = hexToBytes(cookieString);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
        Cookie cookie = null;
        try {
            ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
            cookie = ((SerializableOkHttpCookies) objectInputStream.readObject()).getCookies();
        } catch (IOException e) {
            Log.d("PersistentCookieStore", "IOException in decodeCookie");
        } catch (ClassNotFoundException e) {
            Log.d("PersistentCookieStore", "ClassNotFoundException in decodeCookie");
        }

        return cookie;
    }

    protected String encodeCookie(SerializableOkHttpCookies cookie) {
        if(cookie == null)
            return null;
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try {
            ObjectOutputStream outputStream = new ObjectOutputStream(os);
            outputStream.writeObject(cookie);
        } catch (IOException e) {
            Log.d("PersistentCookieStore", "IOException in encodeCookie");
            return null;
        }

        return bytesToHex(os.toByteArray());
    }

    /**
     * Joins name and domain with '@', so a cookie named sid on domain d gets the key sid@d.
     */
    protected String cookieKey(Cookie cookie) {
        return cookie.name() + "@" + cookie.domain();
    }

    /**
     * Collects unexpired cookies of every host with no URL filter. Expired cookies stay in memory
     * and in the file.
     */
    public List<Cookie> getCookies() {
        ArrayList<Cookie> ret = new ArrayList<>();
        long now = System.currentTimeMillis();
        for(String key : cookies.keySet())
            for(Cookie cookie : cookies.get(key).values())
                if(cookie.expiresAt() > now)
                    ret.add(cookie);

        return ret;
    }

    protected byte[] hexToBytes(String hexString) {
        int len = hexString.length();
        byte[] data = new byte[len / 2];
        for(int i = 0; i < len; i += 2) {
            // The high digit is shifted four bits and added to the low one: "FF" gives 15*16+15 =
            // 255, which the cast turns into -1.
            data[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4) + Character.digit(hexString.charAt(i + 1), 16));
        }
        return data;
    }
}
