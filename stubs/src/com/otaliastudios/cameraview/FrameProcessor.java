// Stand-in for CameraView 1.x (com.otaliastudios; 1.x not on Maven Central, 2.x has another API): receives preview frames.
package com.otaliastudios.cameraview;

public interface FrameProcessor {
    void process(Frame frame);
}
