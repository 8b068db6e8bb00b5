// Stand-in for the JieLi FAT file library's file entry (com.jieli.jl_fatfs), written from its
// callers in this app.
package com.jieli.jl_fatfs.model;

/**
 * One entry of the band's FAT file system.
 */
public class FatFile {
    private final String path;
    private final boolean dir;
    private final long size;

    /**
     * @param path absolute path on the band, e.g. "/WATCH1"
     * @param dir  true for a directory
     * @param size size in bytes
     */
    public FatFile(String path, boolean dir, long size) {
        this.path = path;
        this.dir = dir;
        this.size = size;
    }

    /**
     * @return the last part of the path, e.g. "WATCH1" for "/WATCH1"
     */
    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return path;
    }

    public boolean isDir() {
        return dir;
    }

    public long getSize() {
        return size;
    }

    @Override
    public String toString() {
        return "FatFile{path='" + path + "', dir=" + dir + ", size=" + size + "}";
    }
}
