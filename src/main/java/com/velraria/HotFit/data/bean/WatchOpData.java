/*
 * Plain holder for one watch file-system operation report. It only takes values through setters,
 * and state, progress and result are stored exactly as given, with no range checks.
 */
package com.velraria.HotFit.data.bean;

/**
 * Progress report of a watch file-system operation: op code, state (1 start, 2 progress,
 * 3 stop), the file it works on, the progress and the result code.
 */
public class WatchOpData {
    private int op;
    private int state;
    private String filePath;
    private float progress;
    private int result;

    public void setOp(int op) {
        this.op = op;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
