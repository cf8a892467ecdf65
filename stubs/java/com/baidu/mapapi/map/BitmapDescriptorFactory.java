// Stand-in for the Baidu map SDK, used under Robolectric: makes BitmapDescriptors from resources and bitmaps.
package com.baidu.mapapi.map;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.baidu.mapapi.SDKInitializer;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    /**
     * Decodes the resource with the context given to SDKInitializer.initialize; a resource that is
     * not a bitmap file (an XML drawable) is drawn into a bitmap of its intrinsic size.
     */
    public static BitmapDescriptor fromResource(int resourceId) {
        Context context = SDKInitializer.getContext();
        if (context == null) {
            throw new IllegalStateException("SDKInitializer.initialize(Context) must run before BitmapDescriptorFactory.fromResource");
        }
        Resources resources = context.getResources();
        Bitmap bitmap = BitmapFactory.decodeResource(resources, resourceId);
        if (bitmap == null) {
            Drawable drawable = resources.getDrawable(resourceId, context.getTheme());
            int width = Math.max(1, drawable.getIntrinsicWidth());
            int height = Math.max(1, drawable.getIntrinsicHeight());
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(new Canvas(bitmap));
        }
        return new BitmapDescriptor(bitmap);
    }

    /** Wraps the bitmap; null gives null. */
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return bitmap == null ? null : new BitmapDescriptor(bitmap);
    }
}
