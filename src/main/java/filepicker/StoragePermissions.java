package filepicker;

import app.util2.PermissionConstants;

/**
 * The runtime permissions that reading files for upload needs.
 */
public final class StoragePermissions {
    public static final String[] STORAGE = PermissionConstants.STORAGE;

    private StoragePermissions() {
    }
}
