/*
 * Streams a file into a multipart request body in 4096-byte chunks and, after each chunk is
 * written, reports the running byte count and the file's length to an optional listener.
 */
package com.dalmevio.chow.api.network;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.util.Args;

public class FileWithProgressBody extends FileBody {

    /**
     * May be null; writeTo then copies the file without reporting progress.
     */
    private HttpApi.HttpProgressListener progressListener;
    public FileWithProgressBody(File file, final HttpApi.HttpProgressListener progressListener) {
        super(file);
        this.progressListener = progressListener;
    }

    public FileWithProgressBody(File file, ContentType contentType, HttpApi.HttpProgressListener progressListener) {
        super(file, contentType);
        this.progressListener = progressListener;
    }

    public FileWithProgressBody(File file, ContentType contentType, String filename, HttpApi.HttpProgressListener progressListener) {
        super(file, contentType, filename);
        this.progressListener = progressListener;
    }

    @Override
    public void writeTo(OutputStream out) {
        try {
            Args.notNull(out, "Output stream");
            final InputStream in = getInputStream();
            try {
                final byte[] tmp = new byte[4096];
                int l;
                // Counts bytes written so far, so for a 10000-byte file the listener sees 4096,
                // 8192 and then 10000, each against a total of 10000.
                long amount = 0L;
                while ((l = in.read(tmp)) != -1) {
                    out.write(tmp, 0, l);
                    amount += l;
                    if(progressListener != null)
                        progressListener.progress(amount, getContentLength());
                }
                // Only progress is reported here; the listener's finish is not called.
                out.flush();
            } finally {
                in.close();
            }
        } catch (Throwable t) {
            // I/O failures from reading or writing pass through unchanged even though the override
            // declares no exception.
            throw sneakyThrow(t);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
