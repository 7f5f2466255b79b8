package com.lanvitia.airimos;

import android.view.SurfaceHolder;

/**
 * Plain stand-in for the platform's native video player (decoder and renderer), which is not
 * available here. It keeps the state the screens set (surface, play session, mute, display size,
 * playing) and takes the stream bytes that RecvStreamThread hands it; it decodes and draws nothing.
 */
public class Player {

    private SurfaceHolder mHolder;
    private String mPlaySession;
    private boolean mMute;
    private int mWidth;
    private int mHeight;
    private volatile boolean mPlaying;

    public void AVInitialize(SurfaceHolder holder) {
        mHolder = holder;
    }

    public void AVFinalize() {
        mPlaying = false;
        mHolder = null;
    }

    public void AVStartPlay() {
        mPlaying = true;
    }

    public void AVStopPlay() {
        mPlaying = false;
    }

    /**
     * 接收码流数据（在接收线程调用，缓冲区会被复用，只有前 length 个字节有效）
     */
    public void AVStreaming(byte[] data, int length) {
    }

    public void setMute(boolean mute) {
        mMute = mute;
    }

    public void changeDisplaySize(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    public void setPlaySession(String playSession) {
        mPlaySession = playSession;
    }

    public String getPlaySession() {
        return mPlaySession;
    }
}
