/*
 * Two static helpers for images: one reads a Bitmap from a content Uri, the other writes a Bitmap
 * to a file as JPEG. Both catch their I/O exceptions and print the stack trace instead of passing
 * them on.
 */
package app.popup;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtils {

    public static File imageFile;

    /**
     * 从 Uri 解码图片，失败时返回 null
     */
    public static Bitmap decodeBitmap(Activity activity, Uri uri) {
        Bitmap bitmap = null;
        // try-with-resources closes the stream; a failed open or read leaves bitmap null, and
        // decodeStream returns null for data it cannot decode.
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 图片质量下降保存
     */
    public static void saveBitmap(Bitmap bitmap, File file) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The whole image is first encoded in memory at JPEG quality 70 out of 100, then written
        // to the file in one call.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, bytes);
        //创建文件，将压缩的图片保存
        try (FileOutputStream fo = new FileOutputStream(file)) {
            //写入压缩图片数据
            fo.write(bytes.toByteArray());
            fo.flush();
            fo.close();
        } catch (Exception e) {
            // Any failure here is only printed, so callers cannot tell whether the file was
            // written.
            e.printStackTrace();
        }
    }

}
