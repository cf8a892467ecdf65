package com.dalmevio.chow.im.utils;

import android.os.Environment;

import com.dalmevio.chow.EallApplication;
import com.dalmevio.chow.constant.EALLParameters;

import java.io.File;

/**
 * 聊天文件路径
 */
public class KFFileUtils {

    /**
     * Path of a picture file to write: the chat picture folder on external storage
     * (EALLParameters.pictureDir), or the app's cache folder when external storage is not
     * mounted. The folder is created.
     */
    public static String getPictureWritePath(String fileName) {
        return getWritePath(EALLParameters.pictureDir, fileName);
    }

    /**
     * Path of a scratch file to write (EALLParameters.tempDir), created like the pictures.
     */
    public static String getTempWritePath(String fileName) {
        return getWritePath(EALLParameters.tempDir, fileName);
    }

    private static String getWritePath(String dir, String fileName) {
        File base;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            base = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + dir);
        } else {
            base = new File(EallApplication.getInstance().getCacheDir(), dir);
        }
        if (!base.exists()) {
            base.mkdirs();
        }
        return new File(base, fileName).getAbsolutePath();
    }
}
