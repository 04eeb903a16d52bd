/*
 * Resolves the app's storage root and hands out named subdirectories of it for temporary files,
 * pictures, general files, cache and office documents.
 */
package download;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 应用存储目录下的各子目录，不存在时自动创建。
 */
public class FileDirs {

    /**
     * Prefers the app-specific directory on external storage when it is mounted;
     * getExternalFilesDir can still return null, so the internal files directory is the fallback
     * in both branches.
     */
    public static File getStorageDir(Context ctx) {
        File storageDir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            storageDir = ctx.getExternalFilesDir(null);
            if (null == storageDir) {
                storageDir = ctx.getFilesDir();
            }
        } else {
            storageDir = ctx.getFilesDir();
        }
        return storageDir;
    }

    public static File getTempDir(Context ctx) {
        File parent = getStorageDir(ctx);
        File dir = new File(parent, "TEMPFILE");
        if (! dir.exists()) {
            // The mkdirs result is not checked, so if creation fails the returned File names a
            // directory that does not exist.
            dir.mkdirs();
        }
        return dir;
    }

    public static File getPicDir(Context ctx) {
        File parent = getStorageDir(ctx);
        File dir = new File(parent, "PIC");
        if (! dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static File getFileDir(Context ctx) {
        File parent = getStorageDir(ctx);
        File dir = new File(parent, "FILE");
        if (! dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * CACHE sits under the storage root, not in the platform cache directory.
     */
    public static File getCacheDir(Context ctx) {
        File parent = getStorageDir(ctx);
        File dir = new File(parent, "CACHE");
        if (! dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static File getOfficeDir(Context ctx){
        File parent = getStorageDir(ctx);
        File dir = new File(parent, "OFFICE");
        if (! dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
