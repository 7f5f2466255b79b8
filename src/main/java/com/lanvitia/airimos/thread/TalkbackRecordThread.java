package com.lanvitia.airimos.thread;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import com.lanvitia.airimos.util.G711Codec;

import java.io.OutputStream;
import java.net.Socket;

/**
 * Captures microphone audio, encodes it as mu-law and writes it to the talkback socket.
 */
public class TalkbackRecordThread extends Thread {

    private static final String TAG = TalkbackRecordThread.class.getSimpleName();
    private boolean mRunning;
    private int mRecordSampleRate = 8000;
    private int mRecordChnlConfig;
    private int mRecordAudioFormat;
    private int mRecordBufferSize;
    private Socket mTalkSocket;

    public TalkbackRecordThread(Socket socket) {
        mTalkSocket = socket;
    }

    @Override
    public synchronized void start() {
        mRunning = true;
        super.start();
    }

    @Override
    public void interrupt() {
        // Sets the field as well as the interrupt flag, so either one stops the loop.
        mRunning = false;
        super.interrupt();
    }

    @Override
    public void run() {
        if (mTalkSocket == null) {
            return;
        }

        // The capture format is chosen by probing before the AudioRecord is built, and run() gives
        // up if nothing is accepted.
        if (!getRecordParams()) {
            Log.e(TAG, "getRecordParams failed");
            return;
        }

        AudioRecord record = null;
        OutputStream os;
        // 获取音频数据
        try {
            os = mTalkSocket.getOutputStream();

            record = new AudioRecord(MediaRecorder.AudioSource.MIC,
                    mRecordSampleRate, mRecordChnlConfig, mRecordAudioFormat, mRecordBufferSize);
            record.startRecording();

        } catch (Exception e) {
            e.printStackTrace();
            if (record != null) {
                record.stop();
                record.release();
            }
            return;
        }

        short[] rawAudio = new short[320];
        byte[] audio = new byte[320];

        while (!isInterrupted() && mRunning && !mTalkSocket.isClosed()) {
            try {
                // Reads at most 320 samples, which the 320-byte output buffer can hold after
                // encoding.
                int readSize = record.read(rawAudio, 0, 320);
                if (readSize <= 0) {
                    continue;
                }

                // One mu-law byte per sample, so readSize samples become readSize bytes. For
                // example, 160 samples are written as 160 bytes.
                G711Codec.linear2ulaw(rawAudio, 0, audio, readSize);
                os.write(audio, 0, readSize);

            } catch (Exception e) {
                // The peer has dropped the connection, so recording ends.
                break;
            }

        } // end of while
        record.stop();
        record.release();
        super.run();
    }

    /**
     * Tries rate outermost, then format, then channel, and keeps the first combination that
     * getMinBufferSize does not reject. Only 16-bit is tried, since run() reads into a short array;
     * the first one tried is 8000 Hz, 16-bit, mono. Returns false
     * when every combination is rejected or an exception occurs. The chosen values replace the
     * defaults set in the fields.
     */
    private boolean getRecordParams() {
        int[] sampleRates = {8000, 11025, 22050, 44100};
        int[] audioFormats = {AudioFormat.ENCODING_PCM_16BIT};
        int[] chnlConfigs = {AudioFormat.CHANNEL_IN_MONO, AudioFormat.CHANNEL_IN_STEREO};

        try {
            for (int rate : sampleRates) {
                for (int bits : audioFormats) {
                    for (int channel : chnlConfigs) {

                        int bufferSize = AudioRecord.getMinBufferSize(rate, channel, bits);
                        Log.d(TAG, "Attempting rate " + rate + "Hz" + ", bits: " + bits + ", channel: " + channel + ", bufferSize:" + bufferSize);

                        // Only ERROR_BAD_VALUE marks a combination as unsupported; any other
                        // result is taken as the buffer size.
                        if (bufferSize == AudioRecord.ERROR_BAD_VALUE) {
                            continue;
                        }

                        mRecordSampleRate = rate;
                        mRecordAudioFormat = bits;
                        mRecordChnlConfig = channel;
                        mRecordBufferSize = bufferSize;

                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
