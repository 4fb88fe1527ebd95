// Stand-in for CameraView 1.x (com.otaliastudios; 1.x not on Maven Central, 2.x has another API): one preview frame (NV21 bytes).
package com.otaliastudios.cameraview;

public class Frame {
    private final byte[] data;
    private final Size size;

    public Frame(byte[] data, Size size) {
        this.data = data;
        this.size = size;
    }

    public byte[] getData() {
        return data;
    }

    public Size getSize() {
        return size;
    }
}
