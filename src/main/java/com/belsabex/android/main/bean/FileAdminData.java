/*
 * Serializable row model for the file list; it pairs a stored file entry with its display name and
 * a check flag, and the activity sets the entry and flag on each row.
 */
package com.belsabex.android.main.bean;

import java.io.Serializable;

public class FileAdminData implements Serializable {
    private String fileName;
    private String FileRealName;
    /**
     * Set on the row that is selected; rename and delete act on the first row with this flag set.
     */
    private boolean isMainCheck;

    public String getFileName() {
        return fileName;
    }

    public String getFileRealName() {
        return FileRealName;
    }

    public boolean isMainCheck() {
        return isMainCheck;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileRealName(String fileRealName) {
        this.FileRealName = fileRealName;
    }

    public void setMainCheck(boolean mainCheck) {
        isMainCheck = mainCheck;
    }
}
