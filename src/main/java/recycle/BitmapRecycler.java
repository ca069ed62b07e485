package recycle;

import android.graphics.Bitmap;

/**
 * Where bitmaps come from and go back to: obtain/create hand one out, release takes it back, and
 * trimMemory/clearMemory let go of what is kept.
 */
public interface BitmapRecycler {
    void releaseBitmap(Bitmap bitmap);

    Bitmap createBitmap(int width, int height, Bitmap.Config config);

    Bitmap obtainBitmap(int width, int height, Bitmap.Config config);

    void trimMemory(int level);

    void clearMemory();
}
