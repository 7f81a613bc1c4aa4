/*
 * Glide transformation that rotates a bitmap by a fixed angle. The disk cache key, equals and
 * hashCode all combine the class ID with degrees, so Glide treats transformations with the same
 * angle as interchangeable and keeps different angles apart.
 */
package com.dorvatra.caricature.controller.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 图片旋转，degrees 为顺时针角度(负数为逆时针)
 */
public class RotateTransformation extends BitmapTransformation {

    private static final String ID = "com.dorvatra.caricature.controller.helper.RotateTransformation";

    private int degrees;

    public RotateTransformation(Context context, int degrees) {
        this.degrees = degrees;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Rotating through the matrix makes the result the rotated bounding box, so a 100x50
        // bitmap at 90 degrees becomes 50x100. The requested outWidth and outHeight are not
        // applied. The final true turns on filtering, which smooths the rotated pixels.
        return Bitmap.createBitmap(toTransform, 0, 0, toTransform.getWidth(), toTransform.getHeight(), matrix, true);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
        // The angle is written as four bytes after the ID. Without it, every angle would share one
        // disk cache entry.
        messageDigest.update(ByteBuffer.allocate(4).putInt(degrees).array());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RotateTransformation && ((RotateTransformation) o).degrees == degrees;
    }

    @Override
    public int hashCode() {
        // Keeps hashCode consistent with equals: transformations with equal degrees give equal
        // hashes.
        return ID.hashCode() + degrees;
    }
}
