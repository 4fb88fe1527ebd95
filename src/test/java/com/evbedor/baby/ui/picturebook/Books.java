package com.evbedor.baby.ui.picturebook;

import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.yuwen.ChineseHome;

import java.io.IOException;

/**
 * Set-up the picture-book, dubbing and course-video tests share: the server stand-in and a signed-in
 * user (they wait for the answers with ChineseHome.settle).
 */
public final class Books {

    public static void startServer() throws IOException {
        StandInServer.start();
    }

    public static void signIn() {
        ChineseHome.signIn();
    }
}
