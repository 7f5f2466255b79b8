package com.lanvitia.airimos;

import android.view.SurfaceHolder;

/**
 * Plain stand-in for the platform's native video player (decoder and renderer), which is not
 * available here. It keeps the play session the screens set and takes the stream bytes that
 * RecvStreamThread hands it; it decodes and draws nothing.
 */
public class Player {

    private String mPlaySession;

    public void AVInitialize(SurfaceHolder holder) {
    }

    public void AVFinalize() {
    }

    public void AVStartPlay() {
    }

    public void AVStopPlay() {
    }

    /**
     * 接收码流数据（在接收线程调用，缓冲区会被复用，只有前 length 个字节有效）
     */
    public void AVStreaming(byte[] data, int length) {
    }

    public void setMute(boolean mute) {
    }

    public void changeDisplaySize(int width, int height) {
    }

    public void setPlaySession(String playSession) {
        mPlaySession = playSession;
    }

    public String getPlaySession() {
        return mPlaySession;
    }
}
