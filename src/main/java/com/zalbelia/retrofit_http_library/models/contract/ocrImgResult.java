package com.zalbelia.retrofit_http_library.models.contract;

import java.util.List;

import lombok.Data;

/**
 * Answer of the OCR host (predict/ocr_general): the recognised text lines, without the code/msg
 * envelope.
 */
@Data
public class ocrImgResult {
    private List<RetBean> ret;

    /**
     * One recognised line.
     */
    @Data
    public static class RetBean {
        private String word;
    }
}
