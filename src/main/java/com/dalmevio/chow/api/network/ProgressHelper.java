package com.dalmevio.chow.api.network;

import java.io.File;

import org.apache.http.NameValuePair;
import org.apache.http.entity.mime.MultipartEntityBuilder;

/**
 * Spreads progress across several file parts of one multipart upload. Parts must all be added
 * before the upload starts, or totalBytes and partCount will be too low.
 */
public class ProgressHelper {
    private int partCount;

    private long uploadedBytes;
    private long  totalBytes;
    private int currentPart = 1;

    private ProgressInterface progressCallback;
    public ProgressHelper(ProgressInterface progressCallback){
        this.progressCallback = progressCallback;

    }
    public void   builderPart(MultipartEntityBuilder multipartEntityBuilder, NameValuePair nvp){
        partCount++;

        File file = new File(nvp.getValue());
        // totalBytes is the sum of the file lengths taken when each part is added. A missing file
        // counts as 0.
        totalBytes += file.length();
        multipartEntityBuilder.addPart(nvp.getName(), new FileWithProgressBody(file, new HttpApi.HttpProgressListener() {
            @Override
            public void progress(long amount, long totalSize) {
                // When a part finishes, its size is added to uploadedBytes and the count moves to
                // the next part. The last part never advances, so currentPart stays within
                // 1..partCount. The reported byte count is taken before the finished part is added,
                // so that part is counted once.
                long reportedBytes = uploadedBytes + amount;
                if(amount == totalSize && currentPart != partCount){
                    currentPart++;
                    uploadedBytes += totalSize;
                }

                if(progressCallback != null) {
                    progressCallback.setProgress(currentPart, partCount, reportedBytes, totalBytes);
                }
            }

            @Override
            public void finish() {

            }
        }));

    }
}
