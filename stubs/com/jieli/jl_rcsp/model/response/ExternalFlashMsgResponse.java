// Stand-in for the JieLi RCSP library's external-flash answer (com.jieli.jl_rcsp), written from
// its callers in this app.
package com.jieli.jl_rcsp.model.response;

/**
 * The band's answer about its watch-face flash: the screen the faces are drawn for.
 */
public class ExternalFlashMsgResponse {
    private final int screenWidth;
    private final int screenHeight;

    public ExternalFlashMsgResponse(int screenWidth, int screenHeight) {
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }
}
