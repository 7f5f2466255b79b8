/*
 * Plays audio arriving on a socket through an AudioTrack. run() opens a streaming track, then
 * polls the socket's input stream, decodes each chunk of up to 320 bytes with
 * G711Codec.ulaw2linear into 16-bit samples and writes them to the track. The thread must be
 * launched with start() so that mRunning is set. The loop ends on interrupt(), on a closed socket
 * or on any exception, and the track is then stopped and released.
 */
package com.lanvitia.airimos.thread;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.lanvitia.airimos.util.G711Codec;

import java.io.InputStream;
import java.net.Socket;

public class TalkbackPlayThread extends Thread {

    /**
     * Set true by start() and cleared by interrupt(); the loop checks it on each pass.
     */
    private boolean mRunning;
    private int mStreamType = AudioManager.STREAM_MUSIC;
    /**
     * The same fixed rate, channel and format values feed both getMinBufferSize and the track, so
     * the buffer size matches the track's configuration.
     */
    private int mPlaySampleRate = 8000;
    private int mPlayChnlConfig = AudioFormat.CHANNEL_CONFIGURATION_MONO;
    private int mPlayAudioFormat = AudioFormat.ENCODING_PCM_16BIT;
    private int mMode = AudioTrack.MODE_STREAM;
    private Socket mTalkSocket;

    public TalkbackPlayThread(Socket socket) {
        mTalkSocket = socket;
    }

    @Override
    public synchronized void start() {
        mRunning = true;
        super.start();
    }

    @Override
    public void interrupt() {
        // The InterruptedException from sleep clears the interrupt flag; the catch in run() ends
        // the loop on it, and this field stops the loop between sleeps.
        mRunning = false;
        super.interrupt();
    }

    @Override
    public void run() {
        // With no socket, the method returns before any track is created, so there is nothing to
        // release.
        if (mTalkSocket == null) {
            return;
        }

        AudioTrack audioTrack = null;
        InputStream is;

        try {
            is = mTalkSocket.getInputStream();

            int minBufSize = AudioTrack.getMinBufferSize(mPlaySampleRate, mPlayChnlConfig, mPlayAudioFormat);
            audioTrack = new AudioTrack(mStreamType, mPlaySampleRate, mPlayChnlConfig, mPlayAudioFormat, minBufSize, mMode);
            audioTrack.play();

        } catch (Exception e) {
            if (audioTrack != null) {
                audioTrack.stop();
                audioTrack.release();
            }
            return;
        }

        // Both buffers are 320 long, so a read of 160 bytes decodes into 160 shorts and writes 160
        // samples.
        byte[] audio = new byte[320];
        short[] rawAudio = new short[320];

        while (!isInterrupted() && mRunning && !mTalkSocket.isClosed()) {
            try {
                // Sleeping when nothing is waiting keeps read from blocking, so the loop rechecks
                // mRunning and the socket state about every 20 ms.
                if (is.available() <= 0) {
                    Thread.sleep(20);
                    continue;
                }

                int len = is.read(audio);

                if (len <= 0) {
                    continue;
                }

                G711Codec.ulaw2linear(audio, rawAudio, len);
                audioTrack.write(rawAudio, 0, len);

            } catch (Exception e) {
                // An interrupt during sleep or a broken connection ends playback.
                break;
            }

        } // end of while
        audioTrack.stop();
        audioTrack.release();
        super.run();
    }
}
