// Stand-in for the JieLi FAT file library's progress listener (com.jieli.jl_fatfs), written from
// its callers in this app.
package com.jieli.jl_fatfs.interfaces;

/**
 * Reports one file operation on the band's FAT file system: start, progress, end.
 */
public interface OnFatFileProgressListener {

    /**
     * @param filePath the file the operation works on (for a transfer, the phone-side file)
     */
    void onStart(String filePath);

    /**
     * @param progress 0 to 100
     */
    void onProgress(float progress);

    /**
     * @param code 0 for success, otherwise an error code that FatUtil.getFatFsErrorCodeMsg explains
     */
    void onStop(int code);
}
