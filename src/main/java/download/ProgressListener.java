package download;

/**
 * progress is doneSize / totalSize as a whole percent, truncated toward zero.
 */
public interface ProgressListener {

    /**
     * @param progress 下载进度
     * @param doneSize 已下载字节数
     * @param totalSize 总字节数
     */
    void onProgress(int progress, long doneSize, long totalSize);

    /**
     * The download stopped on an error, not through cancel(); no further progress comes.
     *
     * @param message 失败原因
     */
    void onFailed(String message);

}
