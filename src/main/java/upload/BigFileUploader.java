package upload;

import android.util.Base64;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Resumable upload of big files to the upload server (the tus 1.0 protocol: a POST creates the
 * upload, PATCH requests send its bytes from an offset, HEAD tells how far it got). With a
 * PrefsStore an interrupted upload of the same file goes on where it stopped.
 */
public class BigFileUploader {
    private URL serverUrl;
    private String token;
    private String fileName;
    private String mimeType;
    private String fileHash;
    private PrefsStore prefsStore;

    public void setServerUrl(URL serverUrl) {
        this.serverUrl = serverUrl;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    /**
     * The name the server stores the file under.
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    /**
     * Names the next file for resuming; without it the source's own fingerprint is used.
     */
    public void setFileHash(String fileHash) {
        this.fileHash = fileHash;
    }

    public void setPrefsStore(PrefsStore prefsStore) {
        this.prefsStore = prefsStore;
    }

    /**
     * Goes on with the remembered upload of this file when the server still has it, else creates
     * a new one. Blocking: call off the main thread.
     */
    public UploadSession createSession(UploadSource source) throws IOException {
        String key = fileHash != null ? fileHash : source.getFingerprint();
        URL url = prefsStore == null ? null : prefsStore.get(key);
        if (url != null) {
            HttpURLConnection head = open(url, "HEAD");
            String offset;
            int code;
            try {
                offset = head.getHeaderField("Upload-Offset");
                code = head.getResponseCode();
            } finally {
                head.disconnect();
            }
            if (code >= 200 && code < 300 && offset != null) {
                fileHash = null;
                return new UploadSession(this, source, url, Long.parseLong(offset), key);
            }
            prefsStore.remove(key);
        }
        HttpURLConnection post = open(serverUrl, "POST");
        post.setRequestProperty("Upload-Length", String.valueOf(source.getSize()));
        post.setRequestProperty("Upload-Metadata", "filename " + base64(fileName == null ? "upload" : fileName)
                + (mimeType == null ? "" : ",filetype " + base64(mimeType)));
        int code;
        String location;
        try {
            code = post.getResponseCode();
            location = post.getHeaderField("Location");
        } finally {
            post.disconnect();
        }
        if (code != HttpURLConnection.HTTP_CREATED || location == null) {
            throw new IOException("文件上传失败(" + code + ")");
        }
        url = new URL(serverUrl, location);
        if (prefsStore != null) {
            prefsStore.set(key, url);
        }
        fileHash = null;
        return new UploadSession(this, source, url, 0, key);
    }

    HttpURLConnection open(URL url, String method) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // HttpURLConnection knows no PATCH; the server takes the method from this header.
        connection.setRequestMethod("PATCH".equals(method) ? "POST" : method);
        connection.setRequestProperty("X-HTTP-Method-Override", method);
        connection.setRequestProperty("Tus-Resumable", "1.0.0");
        if (token != null) {
            connection.setRequestProperty("auth_token", token);
        }
        return connection;
    }

    void finished(String key) {
        if (prefsStore != null) {
            prefsStore.remove(key);
        }
    }

    private static String base64(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
