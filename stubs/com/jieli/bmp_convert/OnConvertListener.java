// Stand-in for the JieLi picture converter's listener (com.jieli.bmp_convert), written from its
// callers in this app.
package com.jieli.bmp_convert;

/**
 * Reports one BmpConvert.bitmapConvert run.
 */
public interface OnConvertListener {

    /**
     * @param path the picture being converted
     */
    void onStart(String path);

    /**
     * @param isOk true when the output file was written
     * @param path the output file
     */
    void onStop(boolean isOk, String path);
}
