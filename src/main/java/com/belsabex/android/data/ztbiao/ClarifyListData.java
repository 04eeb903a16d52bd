package com.belsabex.android.data.ztbiao;

import java.io.Serializable;

import lombok.Data;

/**
 * One clarification (answer) of a tender.
 */
@Data
public class ClarifyListData implements Serializable {
    private String id;
    private String title;
    private String content;
    private String add_time_i;
    private String update_time_i;
    private String roleId;

    /**
     * An attached file: its name and address.
     */
    @Data
    public static class FileNameData implements Serializable {
        private String fileName;
        private String fileUrl;
        private String roleId;
    }
}
