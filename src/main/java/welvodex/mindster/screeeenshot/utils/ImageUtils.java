package welvodex.mindster.screeeenshot.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

public class ImageUtils {

    /**
     * The file path behind a file: Uri, or the one that MediaStore keeps for a content: Uri (null
     * when it keeps none).
     */
    public static String getRealPathFromURI(Context context, Uri uri) {
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        return path;
    }

    /**
     * Scales the bitmap to the largest size that fits within maxWidth x maxHeight, keeping its
     * aspect ratio. For a 1080x1920 bitmap in 540x2000 the result is 540x960.
     */
    public static Bitmap resize(Bitmap image, int maxWidth, int maxHeight) {
        float scale = Math.min((float) maxWidth / image.getWidth(), (float) maxHeight / image.getHeight());
        int width = Math.round(image.getWidth() * scale);
        int height = Math.round(image.getHeight() * scale);
        return Bitmap.createScaledBitmap(image, width, height, true);
    }
}
