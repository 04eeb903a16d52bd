/*
 * Sends one file to a server in chunks so that an interrupted upload can resume. The constructor
 * opens the source's stream and skips to the offset the server already holds. Each uploadChunk
 * call reads up to chunkSize bytes, sends them in a PATCH request through the uploader, and takes
 * the offset the server reports as the new one. Callers repeat uploadChunk until it returns 0,
 * then call finish, which closes the stream and reports the key to the uploader when the whole
 * file is on the server.
 */
package upload;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One upload in progress, made by BigFileUploader.createSession: sends the file in chunks from
 * the offset the server has.
 */
public class UploadSession {
    private final BigFileUploader uploader;
    private final UploadSource source;
    private final URL uploadUrl;
    private final String key;
    private final InputStream input;
    private long offset;
    private int chunkSize = 1024 * 1024;

    UploadSession(BigFileUploader uploader, UploadSource source, URL uploadUrl, long offset, String key) throws IOException {
        this.uploader = uploader;
        this.source = source;
        this.uploadUrl = uploadUrl;
        this.offset = offset;
        this.key = key;
        input = source.openStream();
        // skip may move past fewer bytes than asked, so it repeats until offset is reached. A
        // result of 0 or less means the stream ended early, and the session is not created.
        for (long skipped = 0; skipped < offset; ) {
            long n = input.skip(offset - skipped);
            if (n <= 0) {
                input.close();
                throw new IOException("文件已变更");
            }
            skipped += n;
        }
    }

    public void setChunkSize(int chunkSize) {
        this.chunkSize = chunkSize;
    }

    /**
     * Sends the next chunk; returns how many bytes went, 0 when the whole file is on the server.
     */
    public int uploadChunk() throws IOException {
        // The size is the smaller of chunkSize and what is left. For example, a file of 2.5 MiB at
        // offset 2 MiB gives a 0.5 MiB chunk. At the end the array is empty, so read stays 0.
        byte[] chunk = new byte[(int) Math.min(chunkSize, source.getSize() - offset)];
        int read = 0;
        // read can return fewer bytes than requested, so this loops. An end of stream stops it
        // with read short.
        while (read < chunk.length) {
            int n = input.read(chunk, read, chunk.length - read);
            if (n < 0) {
                break;
            }
            read += n;
        }
        if (read == 0) {
            return 0;
        }
        HttpURLConnection patch = uploader.open(uploadUrl, "PATCH");
        int code;
        String serverOffset;
        try {
            patch.setDoOutput(true);
            patch.setRequestProperty("Content-Type", "application/offset+octet-stream");
            patch.setRequestProperty("Upload-Offset", String.valueOf(offset));
            // The declared length is read, not chunk.length, so only the filled bytes are sent.
            patch.setFixedLengthStreamingMode(read);
            try (OutputStream out = patch.getOutputStream()) {
                out.write(chunk, 0, read);
            }
            code = patch.getResponseCode();
            serverOffset = patch.getHeaderField("Upload-Offset");
        } finally {
            patch.disconnect();
        }
        if (code < 200 || code >= 300 || serverOffset == null) {
            throw new IOException("文件上传失败(" + code + ")");
        }
        // The next chunk starts at the offset the server reports, not at offset plus read.
        offset = Long.parseLong(serverOffset);
        return read;
    }

    public long getOffset() {
        return offset;
    }

    /**
     * Closes the file; a finished upload is no longer remembered for resuming.
     */
    public void finish() throws IOException {
        input.close();
        if (offset >= source.getSize()) {
            uploader.finished(key);
        }
    }

    public URL getUploadUrl() {
        return uploadUrl;
    }
}
