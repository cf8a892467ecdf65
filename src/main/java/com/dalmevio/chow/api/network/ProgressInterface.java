/*
 * Upload callbacks; ProgressHelper calls setProgress with current part, part count, bytes sent and
 * total bytes.
 */
package com.dalmevio.chow.api.network;

public interface ProgressInterface {
    public void init();
    public void setProgress(int currentPart,int totalPart, long uploadedSize, long totalSize);
    public void cancel();
    public void error();
    public void finish();
    public void finishUp();
}
