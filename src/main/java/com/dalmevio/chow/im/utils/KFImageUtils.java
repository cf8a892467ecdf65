package com.dalmevio.chow.im.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 上传前压缩图片
 */
public class KFImageUtils {

    /**
     * Writes a reduced JPEG copy of the picture at path, at most about maxKb kilobytes, into the
     * chat scratch folder and returns the copy's path. The original is left as it is.
     *
     * @throws FileNotFoundException when path is not a readable picture
     * @throws IOException           when the copy cannot be written
     */
    public static String compressImage(String path, int maxKb) throws IOException {
        File source = new File(path);
        if (!source.isFile()) {
            throw new FileNotFoundException(path);
        }
        Bitmap bitmap = KFPictureUtil.getSmallBitmap(path);
        if (bitmap == null) {
            throw new FileNotFoundException("not a picture: " + path);
        }
        byte[] data = KFPictureUtil.compressToJpeg(bitmap, maxKb);
        String name = source.getName();
        int dot = name.lastIndexOf('.');
        String outPath = KFFileUtils.getTempWritePath(
                "compressed_" + (dot > 0 ? name.substring(0, dot) : name) + ".jpg");
        FileOutputStream out = new FileOutputStream(outPath);
        try {
            out.write(data);
        } finally {
            out.close();
        }
        return outPath;
    }
}
