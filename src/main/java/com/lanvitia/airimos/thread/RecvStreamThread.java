package com.lanvitia.airimos.thread;

import com.lanvitia.airimos.Player;
import com.lanvitia.airimos.manager.InfoManager;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public class RecvStreamThread extends Thread {

    private Player mPlayer;
    private String mPlaySession;

    public RecvStreamThread(Player player, String session) {
        mPlayer = player;
        mPlaySession = session;
    }

    @Override
    public void run() {

        try (Socket socket = new Socket(InfoManager.getServer(), InfoManager.getMediaPort())) {
            InputStream inputStream = socket.getInputStream();
            OutputStream outputStream = socket.getOutputStream();

            byte[] streamData = new byte[1024 * 4];

            // The session string goes out first, in the platform default charset, before any
            // stream data is read.
            outputStream.write(mPlaySession.getBytes());

            // The loop ends on interrupt or at the end of the stream. The flag is checked only
            // between reads, so a read that is blocking finishes before it is seen.
            while (!Thread.interrupted()) {
                int length = inputStream.read(streamData);

                if (length < 0) {
                    break;
                }
                if (length <= 0) {
                    continue;
                }
                // The 4 KB buffer is reused for every read, so only the first length bytes are
                // valid on each call.
                mPlayer.AVStreaming(streamData, length);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.run();
    }
}
