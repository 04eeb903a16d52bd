/*
 * Static helpers over files and Uris. Names come from cutting a path at its last slash, and hashes
 * come from streaming a file through MD5. Files that are shared or opened become content Uris
 * through getUriForFile before going into an intent with read permission. Picked Uris are copied
 * into the cache directory, and cache size and clearing walk both cache directories recursively.
 * Many methods are aliases: every hash name ends in getFileMd5, and the image share options end in
 * saveImageToGallery or shareImageToFriend.
 */
package com.belsabex.android.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import download.FileDirs;

/**
 * File names, hashes, copies, cache size and sharing. Files are handed to other apps through
 * the app's FileProvider ("&lt;package&gt;.provider").
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * The last path segment: "a/b/c.pdf" and "https://x/c.pdf" give "c.pdf".
     */
    public static String getFileName(String path) {
        if (path == null) {
            return "";
        }
        // With no slash, lastIndexOf gives -1, so the whole string is kept ("c.pdf" stays
        // "c.pdf"); a trailing slash gives "".
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public static String getFileNameFromPath(String path) {
        return getFileName(path);
    }

    public static String getNameFromPath(String path) {
        return getFileName(path);
    }

    public static String getMimeType(String fileName) {
        return MimeTypeUtils.getMimeType(fileName);
    }

    public static String getMimeType(File file) {
        return MimeTypeUtils.getMimeType(file);
    }

    /**
     * The MD5 hex digest of a file's content, which the upload server keys resumable uploads
     * by; "" when the file cannot be read.
     */
    public static String getFileMd5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the file, which ends the loop. A missing file fails in
            // the FileInputStream constructor with a FileNotFoundException, an IOException, and
            // lands in the catch.
            for (int n; (n = in.read(buffer)) > 0; ) {
                digest.update(buffer, 0, n);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                // Masking with 0xff turns a negative byte into 0 to 255 before formatting, so -1
                // gives "ff". %02x pads 10 to "0a", so the 16 digest bytes always give 32
                // characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            return "";
        }
    }

    public static String getFileHash(File file) {
        return getFileMd5(file);
    }

    public static String getFileHash(String path) {
        return getFileMd5(new File(path));
    }

    public static String getFileHashByPath(String path) {
        return getFileHash(path);
    }

    public static String getFileFingerprint(File file) {
        return getFileMd5(file);
    }

    public static String getFileKey(String path) {
        return getFileHash(path);
    }

    public static Uri getUriForFile(Context context, File file) {
        // The authority must match the provider declared in the manifest; FileProvider throws
        // IllegalArgumentException for a file outside its configured paths.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }

    public static Uri getContentUri(Context context, File file) {
        return getUriForFile(context, file);
    }

    /**
     * Copies what a content Uri points at into target; on failure target does not exist.
     */
    public static void copyUriToFile(Context context, Uri uri, File target) {
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            // If the resolver returns a null stream, in.read throws a NullPointerException; the
            // RuntimeException clause catches it and the empty target is deleted.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | RuntimeException e) {
            target.delete();
        }
    }

    /**
     * A readable path for a picked or shared Uri: a file Uri's own path, or a copy of a content
     * Uri in the cache directory under its display name; null when it cannot be read.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file Uri already names a readable path, so no copy is made.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String name = null;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (RuntimeException ignored) {
            // Some providers refuse the query; the Uri's last segment names the copy instead.
        }
        // The display name is also cut at its last slash, so only its final segment names the
        // copy; an existing cache file of that name is overwritten.
        File target = new File(context.getCacheDir(), name != null ? getFileName(name) : getFileName(uri.getPath()));
        copyUriToFile(context, uri, target);
        // copyUriToFile deletes the target on failure, so whether the file exists tells whether
        // the copy worked.
        return target.exists() ? target.getAbsolutePath() : null;
    }

    public static String getPicDir(Context context) {
        return FileDirs.getPicDir(context).getAbsolutePath();
    }

    public static String getPhotoDir(Context context) {
        return getPicDir(context);
    }

    public static String getImageDir(Context context) {
        return getPicDir(context);
    }

    public static String getDirPath(Context context) {
        return FileDirs.getFileDir(context).getAbsolutePath();
    }

    public static void deleteFile(File file) {
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    /**
     * Deletes a directory's content; the directory itself stays.
     */
    public static void deleteDir(File dir) {
        // getExternalCacheDir can return null, and listFiles returns null for a plain file or an
        // unreadable directory; either case ends the recursion here.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Each child is emptied before it is deleted, because File.delete does not remove a
            // non-empty directory.
            deleteDir(child);
            child.delete();
        }
    }

    public static void clearCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    /**
     * The size of both cache directories, e.g. "0.00KB" or "1.25MB".
     */
    public static String getCacheSize(Context context) {
        // For example, 1,310,720 bytes is not below 1,048,576, so it is shown as 1,310,720 /
        // 1,048,576 = 1.25 with "MB". 512 bytes gives 0.5 with "KB".
        long bytes = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        if (bytes < 1024 * 1024) {
            return NumberUtils.formatAmount(bytes / 1024.0) + "KB";
        }
        return NumberUtils.formatAmount(bytes / (1024.0 * 1024)) + "MB";
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        File[] children = file.listFiles();
        if (children == null) {
            // A plain file has no child list, so its own length counts; a null or missing path
            // counts 0.
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }

    public static void shareFile(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(getMimeType(file));
        intent.putExtra(Intent.EXTRA_STREAM, getUriForFile(context, file));
        // The read grant lets the receiving app open the content Uri; NEW_TASK on the chooser
        // allows starting it from a context that is not an activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "分享").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void openFile(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(getUriForFile(context, file), getMimeType(file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            ToastUtils.showToast(context, "没有找到合适的软件打开");
        }
    }

    /**
     * A document saved through the system picker comes back here; it only needs confirming.
     */
    public static void handleResultUri(Context context, Uri uri) {
        if (uri != null) {
            ToastUtils.showToast(context, "保存成功");
        }
    }

    /**
     * Saves a screenshot into the gallery and says whether it worked.
     */
    public static void saveImageToGallery(Context context, Bitmap bitmap) {
        String url = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                "share_" + System.currentTimeMillis(), null);
        // insertImage returns null when the insert fails, which selects the failure message.
        ToastUtils.showToast(context, url != null ? "已保存到相册" : "保存失败");
    }

    /**
     * Shares a screenshot through the system share sheet, where WeChat offers friends and
     * moments.
     */
    public static void shareImageToFriend(Context context, Bitmap bitmap) {
        // The timestamp keeps earlier shared pictures from being overwritten. The file goes to the
        // picture directory, which getUriForFile must be able to map.
        File file = new File(FileDirs.getPicDir(context), "share_" + System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            ToastUtils.showToast(context, "分享失败");
            // Nothing is shared when the PNG cannot be written.
            return;
        }
        shareFile(context, file);
    }

    public static void shareImageToTimeline(Context context, Bitmap bitmap) {
        shareImageToFriend(context, bitmap);
    }

    public static void saveToAlbum(Context context, Bitmap bitmap) {
        saveImageToGallery(context, bitmap);
    }

    public static void shareToWeChat(Context context, Bitmap bitmap) {
        shareImageToFriend(context, bitmap);
    }

    public static void shareToMoments(Context context, Bitmap bitmap) {
        shareImageToFriend(context, bitmap);
    }

    /**
     * The first option saves to the gallery; the second and third both open the share sheet.
     */
    public static void shareByFirstOption(Context context, Bitmap bitmap) {
        saveImageToGallery(context, bitmap);
    }

    public static void shareBySecondOption(Context context, Bitmap bitmap) {
        shareImageToFriend(context, bitmap);
    }

    public static void shareByThirdOption(Context context, Bitmap bitmap) {
        shareImageToFriend(context, bitmap);
    }
}
