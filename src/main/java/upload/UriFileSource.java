package upload;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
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
        long length = -1;
        try (AssetFileDescriptor fd = resolver.openAssetFileDescriptor(uri, "r")) {
            if (fd != null) {
                length = fd.getLength();
            }
        }
        if (length < 0) {
            // The provider does not tell the length: count the bytes.
            length = 0;
            try (InputStream in = openStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    length += n;
                }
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
