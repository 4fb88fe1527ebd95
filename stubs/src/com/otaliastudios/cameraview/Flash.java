// Stand-in for CameraView 1.x (com.otaliastudios; 1.x not on Maven Central, 2.x has another API): flash modes.
package com.otaliastudios.cameraview;

public enum Flash {
    OFF, ON, AUTO, TORCH
}
