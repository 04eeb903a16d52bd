package upload;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * An UploadSource read through the ContentResolver (file: and content: Uris).
 */
public class UriFileSource extends UploadSource {
    private final Uri uri;
    private final ContentResolver resolver;
    private final long size;

    public UriFileSource(Uri uri, Context context) throws IOException {
        this.uri = uri;
        this.resolver = context.getContentResolver();
        // The length is the bytes counted through the resolver, which every provider can give.
        long length = 0;
        try (InputStream in = openStream()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                length += n;
            }
        }
        size = length;
    }

    @Override
    public long getSize() {
        return size;
    }

    @Override
    public InputStream openStream() throws IOException {
        InputStream in = resolver.openInputStream(uri);
        if (in == null) {
            throw new IOException("无法读取文件");
        }
        return in;
    }

    @Override
    public String getFingerprint() {
        return uri + "-" + size;
    }
}
