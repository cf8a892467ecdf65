package com.dalmevio.chow.ui;

import static com.dalmevio.chow.ui.AccountSteps.awaitToast;
import static com.dalmevio.chow.ui.AccountSteps.deviceState;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.alibaba.fastjson.JSONArray;
import com.dalmevio.chow.AppDriver;
import com.dalmevio.chow.R;
import com.dalmevio.chow.api.UrlManager;
import com.dalmevio.chow.entity.UploadImageBackEntity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Photos of my house: drawer → 我的房源 → the house → 提交新图片 → the gallery picker and the camera → the
 * picked photos → back to the upload screen, which uploads them; the server keeps the files, and the
 * house's detail shows the submitted photos in review.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoUploadTest {
    /** The device's gallery: the image files of {@link #gallery}, all in the bucket "Camera". */
    public static class Gallery extends ContentProvider {
        static final ArrayList<String> paths = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(projection);
            if (uri.toString().contains("thumbnails")) {
                return c;
            }
            for (int i = 0; i < paths.size(); i++) {
                Object[] row = new Object[projection.length];
                for (int k = 0; k < projection.length; k++) {
                    String col = projection[k];
                    row[k] = col.equals(MediaStore.Images.Media.DATA) ? paths.get(i)
                            : col.equals(MediaStore.Images.Media.BUCKET_DISPLAY_NAME) ? "Camera" : String.valueOf(i + 1);
                }
                c.addRow(row);
            }
            return c;
        }

        /** The media scanner answers with the file's own address (a camera intent's output stays a file). */
        @Override
        public android.os.Bundle call(String method, String arg, android.os.Bundle extras) {
            android.os.Bundle out = new android.os.Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() throws Exception {
        AppDriver.appInFront();
        AccountSteps.loggedIn("13800000001", "abc123");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Gallery.paths.clear();
        Robolectric.buildContentProvider(Gallery.class).create(MediaStore.AUTHORITY);
    }

    @After
    public void tearDown() {
        UrlManager.cleanUpToken();
    }

    private static File picture(File file) throws Exception {
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    private static void gallery(File... files) {
        for (File f : files) {
            Gallery.paths.add(f.getAbsolutePath());
        }
    }

    /** My house 7001, with one photo submitted earlier: drawer → 我的房源 → the house, once its detail shows that photo. */
    private static MyHouseDetailActivity myHouse(MyHouseActivity my, int photos) throws Exception {
        MyHouseDetailActivity detail = (MyHouseDetailActivity) SellingJobsTest.openMyHouse(my, "7001");
        AppDriver.await("the house's photos in review", () -> detail.tvPhotoshenhe.getText().toString().equals(photos + "张图片审核中"), 15000);
        return detail;
    }

    private MyHouseActivity my;

    /** The house's 提交新图片 entry opens the upload screen with the photo submitted earlier. */
    private UploadImageActivity uploadScreen() throws Exception {
        AccountSteps.get("customer/myHouseModifyImage?c_u=" + AccountSteps.enc(AccountSteps.deviceId()) + "&id=7001&content=photo_old");
        my = SellingJobsTest.myHouses();
        myHouse(my, 1).llSubmitphoto.performClick();
        return (UploadImageActivity) AppDriver.follow(5000);
    }

    /** The gallery picker opened from the upload screen, once it shows n photos. */
    private static ImagePickActivity picker(UploadImageActivity screen, int n) throws Exception {
        screen.findViewById(R.id.tv_add_image).performClick();
        ImagePickActivity pick = (ImagePickActivity) AppDriver.follow(5000);
        GridView grid = (GridView) pick.findViewById(R.id.gridview);
        AppDriver.await(n + " photos in the picker", () -> grid.getAdapter() != null && grid.getAdapter().getCount() == n, 15000);
        return pick;
    }

    private static void tapPhoto(ImagePickActivity pick, int i) {
        GridView grid = (GridView) pick.findViewById(R.id.gridview);
        ListAdapter a = grid.getAdapter();
        a.getView(i, null, grid).findViewById(R.id.qiv_photo).performClick();
    }

    private static JSONArray uploads() throws Exception {
        JSONArray a = deviceState().getJSONArray("uploads");
        return a == null ? new JSONArray() : a;
    }

    @Test
    public void photosFromTheGalleryAndTheCameraAreUploadedAndSubmitted() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "DCIM");
        gallery(picture(new File(dir, "a.png")), picture(new File(dir, "b.png")));
        UploadImageActivity screen = uploadScreen();
        ImagePickActivity pick = picker(screen, 2);
        tapPhoto(pick, 1);

        // The camera tile: the preview screen takes a photo with the camera app.
        pick.findViewById(R.id.take_photo).performClick();
        Activity preview = AppDriver.follow(5000);
        assertTrue(preview instanceof ImagePreviewActivity);
        Intent camera = shadowOf(preview).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        picture(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(preview).receiveResult(camera, Activity.RESULT_OK, null);
        AccountSteps.menu(preview, R.id.menu_finish);

        // The picked photos: the gallery one and the new one, saved back to the upload screen.
        Activity picked = AppDriver.follow(5000);
        assertTrue(picked instanceof ImagePickedActivity);
        assertEquals(2, ((GridView) picked.findViewById(R.id.gv_added_images)).getAdapter().getCount());
        AccountSteps.menu(picked, R.id.menu_save);
        Intent back = MainScreens.nextStarted();
        assertEquals(UploadImageActivity.class.getName(), back.getComponent().getClassName());
        screen.onNewIntent(back);

        AppDriver.await("the uploaded photos", () -> UploadImageActivity.uploadImages.size() == 3, 20000);
        JSONArray stored = uploads();
        assertEquals(2, stored.size());
        String first = stored.getJSONObject(0).getString("name"), second = stored.getJSONObject(1).getString("name");
        assertEquals(Arrays.asList("photo_old", first, second), values());
        assertTrue(UploadImageActivity.imageUrls.get(1).endsWith("/img/" + first + ".png"));
        assertEquals(3, ((GridView) screen.findViewById(R.id.gv_upload_image)).getAdapter().getCount());
        // The server serves the stored file at the photo's address.
        byte[] served = AccountSteps.get("img/" + first + ".png").getBytes("ISO-8859-1");
        assertTrue(served.length > 0);

        screen.findViewById(R.id.btn_submit).performClick();
        awaitToast("提交成功");
        assertArrayEquals(new Object[]{"photo_old", first, second},
                deviceState().getJSONObject("house_images").getJSONArray("7001").toArray());
        assertTrue(screen.isFinishing());
        // The house's detail, opened again, shows the three photos in review; they open on the upload screen.
        myHouse(my, 3).tvPhotoshenhe.performClick();
        assertTrue(AppDriver.follow(5000) instanceof UploadImageActivity);
        assertEquals(Arrays.asList("photo_old", first, second), values());
        assertTrue(UploadImageActivity.imageUrls.get(2).endsWith("/img/" + second + ".png"));
    }

    private static java.util.List<String> values() {
        java.util.List<String> out = new ArrayList<>();
        for (UploadImageBackEntity e : UploadImageActivity.uploadImages) {
            out.add(e.getValue());
        }
        return out;
    }

    @Test
    public void aFailedUploadIsReportedAndNothingIsAdded() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "DCIM");
        File gone = picture(new File(dir, "gone.png"));
        gallery(gone);
        UploadImageActivity screen = uploadScreen();
        ImagePickActivity pick = picker(screen, 1);
        tapPhoto(pick, 0);
        // The photo is removed from the device before it is sent.
        Files.delete(gone.toPath());
        pick.findViewById(R.id.tv_right).performClick();
        screen.onNewIntent(MainScreens.nextStarted());
        awaitToast("图片上传失败");
        AppDriver.idle(500);
        assertEquals(1, UploadImageActivity.uploadImages.size());
        assertEquals(0, uploads().size());
    }
}
