/*
 * Indexes the images in the external media store by folder display name, plus an "All" group that
 * holds every image, and summarizes those groups. getImagesBucketList triggers buildBuckets, which
 * reloads the thumbnail map, walks the image table attaching each image's thumbnail by id, and
 * marks images whose paths match the caller's selection. getImageCategory reads the same
 * bucketList, so it returns an empty list until a build has run. One shared instance comes from
 * getHelper.
 */
package com.dalmevio.chow.entity;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Build;
import android.provider.BaseColumns;
import android.provider.MediaStore.Images.Media;
import android.provider.MediaStore.Images.Thumbnails;

import com.dalmevio.chow.EallApplication;
import com.dalmevio.chow.util.CategoryComparator;
import com.dalmevio.chow.util.IsNullOrEmpty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class AlbumHelper {
    final String tag = getClass().getSimpleName();
    /**
     * Taken once from the application in the constructor; every query here goes through it.
     */
    ContentResolver cr;
    /**
     * Keyed by image id and valued by thumbnail file path; see getThumbnailColumnData.
     */
    HashMap<String, String> thumbnailList = new HashMap<String, String>();
    List<HashMap<String, String>> albumList = new ArrayList<HashMap<String, String>>();
    /**
     * Keyed by BUCKET_DISPLAY_NAME plus the fixed key "All". Each build assigns a new map, so a
     * map returned earlier keeps its old contents.
     */
    HashMap<String, ImageBucket> bucketList = new HashMap<String, ImageBucket>();
    /**
     * Set only when a whole build, selection pass included, finishes; if buildBuckets throws, it
     * stays false and the next getImagesBucketList call builds again.
     */
    boolean hasBuildImagesBucketList = false;

    private static AlbumHelper instance;

    ArrayList<CategoryImageEntity> categories;

    /**
     * 单例模式
     */
    private AlbumHelper() {

        // EallApplication.getInstance() must already return the application when getHelper first
        // runs, because the resolver is fetched here.
        cr = EallApplication.getInstance().getContentResolver();
    }

    /**
     * Queries the whole external thumbnail table with no filter and closes the cursor in finally,
     * even when reading throws. thumbnailList is only added to or overwritten, never cleared, so
     * entries from earlier builds remain.
     */
    private void getThumbnail() {
        String[] projection = {Thumbnails._ID, Thumbnails.IMAGE_ID,
                Thumbnails.DATA};
        Cursor cursor = null;
        try {
            cursor = cr.query(Thumbnails.EXTERNAL_CONTENT_URI, projection,
                    null, null, null);
            getThumbnailColumnData(cursor);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * 得到帧影信息
     */
    private void getThumbnailColumnData(Cursor cur) {
        if (cur.moveToFirst()) {
            String image_path;
            int _idColumn = cur.getColumnIndex(Thumbnails._ID);
            int image_idColumn = cur.getColumnIndex(Thumbnails.IMAGE_ID);
            int dataColumn = cur.getColumnIndex(Thumbnails.DATA);
            do {
                // Get the field values
                cur.getInt(_idColumn);
                String image_id = cur.getString(image_idColumn);
                image_path = cur.getString(dataColumn);
                // The key is the id of the image the thumbnail belongs to, so lookups by image id
                // below find that image's thumbnail.
                thumbnailList.put("" + image_id, image_path);
            } while (cur.moveToNext());
        }
    }

    /**
     * 获取实例
     */
    public static AlbumHelper getHelper() {
        // The first call builds the instance; later calls return the same object, so all callers
        // share its cached buckets.
        if (instance == null) {
            instance = new AlbumHelper();
        }
        return instance;
    }

    /**
     * 构建图片缓存
     */
    void buildBuckets(ArrayList<ImageInfoEntity> selectedImages) {
        // Starting from a new map keeps a rebuild from mixing with old results. Thumbnails load
        // first because each image row looks up its thumbnail as it is read.
        bucketList = new HashMap<String, ImageBucket>();
        getThumbnail();
        Cursor cur = null;
        try {
            // Below API 19 the query also requests PICASA_ID and SIZE; both branches read only
            // _ID, DATA and BUCKET_DISPLAY_NAME from the cursor.
            if (Build.VERSION.SDK_INT < 19) {
                String[] projection = {BaseColumns._ID, Media.BUCKET_ID,
                        Media.PICASA_ID, Media.DATA, Media.DISPLAY_NAME, Media.TITLE,
                        Media.SIZE, Media.BUCKET_DISPLAY_NAME};

                // Rows arrive in descending _ID order, so each bucket's list starts with the
                // highest id. That first image is the one getImageCategory uses as the cover.
                cur = cr.query(Media.EXTERNAL_CONTENT_URI, projection, null,
                        null, Media._ID + " desc");
                if (cur.moveToFirst()) {
                    int idColumn = cur.getColumnIndexOrThrow(Media._ID);
                    int photoPathIndex = cur.getColumnIndexOrThrow(Media.DATA);
                    int bucketDisplayNameIndex = cur.getColumnIndexOrThrow(Media.BUCKET_DISPLAY_NAME);
                    do {
                        // Get the field values
                        String image_id = cur.getString(idColumn);
                        String image_path = cur.getString(photoPathIndex);
                        String bucketName = cur.getString(bucketDisplayNameIndex);
                        ImageBucket bucket = bucketList.get(bucketName);
                        if (bucket == null) {
                            bucket = new ImageBucket();
                            bucketList.put(bucketName, bucket);
                            bucket.imageList = new ArrayList<ImageInfoEntity>();
                            bucket.bucketName = bucketName;
                        }
                        bucket.count++;
                        ImageInfoEntity imageInfo = new ImageInfoEntity();
                        imageInfo.setImageId(image_id);
                        imageInfo.setImagePath(image_path);
                        // The media _ID string is looked up against thumbnailList's image-id keys;
                        // an image with no thumbnail row gets null.
                        imageInfo.setThumbnailPath(thumbnailList.get(image_id));
                        bucket.imageList.add(imageInfo);

                        // The same ImageInfoEntity goes into its folder bucket and into "All", so
                        // marking it selected in one list shows in the other. Example: 3 Camera
                        // photos and 2 Screenshots photos give "All" a count of 5.
                        bucket = bucketList.get("All");
                        if (bucket == null) {
                            bucket = new ImageBucket();
                            bucketList.put("All", bucket);
                            bucket.imageList = new ArrayList<ImageInfoEntity>();
                            bucket.bucketName = "All";
                        }
                        bucket.count++;
                        bucket.imageList.add(imageInfo);
                    } while (cur.moveToNext());
                }
            } else {
                String[] projection = {BaseColumns._ID, Media.BUCKET_ID,
                        Media.DATA, Media.DISPLAY_NAME, Media.TITLE,
                        Media.BUCKET_DISPLAY_NAME};

                cur = cr.query(Media.EXTERNAL_CONTENT_URI, projection, null,
                        null, Media._ID + " desc");
                String bucketName;
                if (cur.moveToFirst()) {
                    int idColumn = cur.getColumnIndexOrThrow(Media._ID);
                    int photoPathIndex = cur.getColumnIndexOrThrow(Media.DATA);
                    int bucketDisplayNameIndex = cur.getColumnIndexOrThrow(Media.BUCKET_DISPLAY_NAME);
                    do {
                        // Get the field values
                        String image_path = cur.getString(photoPathIndex);
                        bucketName = cur.getString(bucketDisplayNameIndex);
                        ImageBucket bucket = bucketList.get(bucketName);
                        if (bucket == null) {
                            bucket = new ImageBucket();
                            bucketList.put(bucketName, bucket);
                            bucket.imageList = new ArrayList<ImageInfoEntity>();
                            bucket.bucketName = bucketName;
                        }
                        bucket.count++;
                        ImageInfoEntity imageInfo = new ImageInfoEntity();
                        // Unlike the branch below API 19, this one never calls setImageId; only
                        // the image path and thumbnail path are filled.
                        imageInfo.setImagePath(image_path);
                        imageInfo.setThumbnailPath(thumbnailList.get(cur.getString(idColumn)));
                        bucket.imageList.add(imageInfo);

                        bucket = bucketList.get("All");
                        if (bucket == null) {
                            bucket = new ImageBucket();
                            bucketList.put("All", bucket);
                            bucket.imageList = new ArrayList<ImageInfoEntity>();
                            bucket.bucketName = "All";
                        }
                        bucket.count++;
                        bucket.imageList.add(imageInfo);
                    } while (cur.moveToNext());
                }
            }
        } finally {
            if (cur != null) {
                cur.close();
            }
        }

        //设置选中状态
        for (int i = 0; i < selectedImages.size(); i++) {
            List<ImageInfoEntity> allImageInfoList = new ArrayList<ImageInfoEntity>();
            if (bucketList != null && bucketList.get("All") != null) {
                allImageInfoList = bucketList.get("All").imageList;
            }
            for (int j = 0; j < allImageInfoList.size(); j++) {

                if (allImageInfoList.get(j).
                        getImagePath().
                        equals(selectedImages.get(i).getImagePath())) {
                    bucketList.get("All").imageList.get(j).setSelected(true);
                }
            }
            for (String key : bucketList.keySet()) {
                if (bucketList.get(key) != null) {
                    List<ImageInfoEntity> imageInfos = bucketList.get(key).imageList;
                    for (int j = 0; j < imageInfos.size(); j++) {
                        if (imageInfos.get(j).getImagePath().
                                equals(selectedImages.get(i).
                                        getImagePath())) {
                            bucketList.get(key).imageList.get(j).setSelected(true);
                        }
                    }
                }
            }
        }

        hasBuildImagesBucketList = true;
    }

    /**
     * 得到图片分类目录
     *
     * @param selectedImageCategory 所选中的图片目录
     */
    public ArrayList<CategoryImageEntity> getImageCategory(String selectedImageCategory) {
        // Builds one CategoryImageEntity per bucket key, stores the list in categories and sorts
        // it with CategoryComparator. Before any build, bucketList is the empty initial map, so
        // the result is empty.
        categories = new ArrayList<CategoryImageEntity>();
        //获取所有图片缓存
        if (bucketList == null) {
            return categories;
        }

        for (String bucketKey : bucketList.keySet()) {
            CategoryImageEntity categoryImages = new CategoryImageEntity();
            categoryImages.setName(bucketKey);

            if ("All".equals(bucketKey)) {
                // The "All", "Camera" and "Screenshots" keys get fixed labels from escaped
                // literals; any other key is shown as its folder name.
                categoryImages.setCategory("\u5168\u90e8\u56fe\u7247");
            } else if ("Camera".equals(bucketKey)) {//拍照
                categoryImages.setCategory("\u7167\u7247");
            } else if ("Screenshots".equals(bucketKey)) {//截屏
                categoryImages.setCategory("\u622a\u56fe");
            } else {
                categoryImages.setCategory(bucketKey);
            }

            if (bucketList.get(bucketKey) != null) {
                // Each bucket that buildBuckets creates holds at least one image, so get(0) below
                // has an element to return.
                List<ImageInfoEntity> imageList = bucketList.get(bucketKey).imageList;
                //取目录的图片数量
                categoryImages.setImageCount(imageList.size());
                //取目录的第一张图片作为缩略图
                ImageInfoEntity firstImageInfo = imageList.get(0);

                if (firstImageInfo != null) {
                    String tempPath = firstImageInfo.getThumbnailPath();

                    String tempImagePath = firstImageInfo.getImagePath();
                    // The thumbnail path is preferred; when IsNullOrEmpty.isEmpty reports it
                    // empty, the full image path becomes the cover instead.
                    if (!IsNullOrEmpty.isEmpty(tempPath)) {
                        categoryImages.setFirstImagePath(tempPath);
                    } else {
                        categoryImages.setFirstImagePath(tempImagePath);
                    }
                }
            }

            //若该对象所在目录和筛选目录相同则定为被选中状态
            if (selectedImageCategory.equals(categoryImages.getName())) {
                // Selection matches the bucket key, not the display label; selectedImageCategory
                // must be non-null because equals is called on it.
                categoryImages.setSelected(true);
            }

            categories.add(categoryImages);
        }
        Collections.sort(categories, new CategoryComparator());
        return categories;
    }


    /**
     * 得到图片集
     *
     * @param refresh 是否刷新图片缓存
     */
    public HashMap<String, ImageBucket> getImagesBucketList(boolean refresh, ArrayList<ImageInfoEntity> selectedImages) {
        // Rebuilds when refresh is true or no build has finished. Otherwise it returns the cached
        // map and ignores selectedImages, so selection flags reflect the selection passed to the
        // last build. The live field is returned, not a copy.
        if (refresh || (!refresh && !hasBuildImagesBucketList)) {
            buildBuckets(selectedImages);
        }
        return bucketList;
    }

}
