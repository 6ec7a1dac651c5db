/*
 * Static helpers that draw a source bitmap through a clamped BitmapShader into a pooled or new
 * ARGB_8888 bitmap. Rounded corners keep the source size, and the circle crop yields a square.
 * Rotation uses Bitmap.createBitmap with a matrix and does not touch the pool.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

/**
 * The bitmap operations behind the transformations.
 */
public final class BitmapTransformer {

    private BitmapTransformer() {
    }

    /**
     * Rotates by degrees; a multiple of 360 returns the bitmap itself.
     */
    public static Bitmap rotateImage(Bitmap toRotate, int degrees) {
        // Java's remainder keeps the sign, so -90 still rotates, while 720 and -360 return the
        // input unchanged.
        if (degrees % 360 == 0) {
            return toRotate;
        }
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees);
        // Filtering is on. At 90 degrees, a 200x100 source comes back 100x200.
        return Bitmap.createBitmap(toRotate, 0, 0, toRotate.getWidth(), toRotate.getHeight(), matrix, true);
    }

    /**
     * Same size, corners rounded with the radius and transparent outside.
     */
    public static Bitmap roundedCorners(BitmapPool pool, Bitmap toTransform, int radius) {
        Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        // An identity matrix maps pixels one to one, because the result has the source's size.
        Paint paint = shaderPaint(toTransform, new Matrix());
        RectF rect = new RectF(0, 0, result.getWidth(), result.getHeight());
        // Pixels outside the rounded rect stay transparent, since pooled bitmaps are erased and
        // new ARGB_8888 bitmaps start transparent.
        new Canvas(result).drawRoundRect(rect, radius, radius, paint);
        return result;
    }

    /**
     * A square as wide as the shorter of width and height, holding the bitmap scaled to cover it
     * and centred, cut to a circle.
     */
    public static Bitmap circleCrop(BitmapPool pool, Bitmap toTransform, int width, int height) {
        int size = Math.min(width, height);
        // The larger ratio makes the bitmap cover the square. For a 200x100 source and a size of
        // 50, scale is max(0.25, 0.5) = 0.5, giving 100x50.
        float scale = Math.max((float) size / toTransform.getWidth(), (float) size / toTransform.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        // Centring for that example: the x offset is (50 - 100) / 2 = -25 and the y offset is 0,
        // so 25 pixels are cut from each side.
        matrix.postTranslate((size - toTransform.getWidth() * scale) / 2f, (size - toTransform.getHeight() * scale) / 2f);

        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        float radius = size / 2f;
        new Canvas(result).drawCircle(radius, radius, radius, shaderPaint(toTransform, matrix));
        return result;
    }

    private static Paint shaderPaint(Bitmap bitmap, Matrix matrix) {
        // CLAMP repeats the edge pixels wherever the shape reaches beyond the scaled bitmap.
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setShader(shader);
        return paint;
    }
}
