package app.util2;

import android.Manifest;
import android.os.Build;

/**
 * Runtime permissions the pickers ask for. From Android 13 pictures are read with
 * READ_MEDIA_IMAGES; before that with the external-storage pair.
 */
public final class PermissionConstants {

    public static final String[] STORAGE = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ? new String[]{Manifest.permission.READ_MEDIA_IMAGES}
            : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static final String[] STORAGE_PERMISSIONS = STORAGE;

    public static final String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA};

    private PermissionConstants() {
    }
}
