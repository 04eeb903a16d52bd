package upload;

import java.io.IOException;
import java.io.InputStream;

/**
 * A file that BigFileUploader sends: its size, its bytes and the key under which an unfinished
 * upload of it is remembered.
 */
public abstract class UploadSource {

    public abstract long getSize();

    public abstract InputStream openStream() throws IOException;

    /**
     * Names the file for resuming when the uploader has no file hash.
     */
    public abstract String getFingerprint();
}
