/*
 * Connects a plain TCP socket to the server and port held in a TalkbackInfo and writes the session
 * string to it on a background thread. The socket, or null on failure, goes to the listener on the
 * main thread. On success the task leaves the socket open for the listener to use.
 */
package com.lanvitia.airimos.manager;

import android.os.AsyncTask;

import com.lanvitia.airimos.listener.OnCreateSocketListener;
import com.lanvitia.airimos.obj.TalkbackInfo;

import java.net.Socket;

class SendTalkbackSessionTask extends AsyncTask<Void, Integer, Socket> {

    private TalkbackInfo mTalkbackInfo = null;
    private OnCreateSocketListener mListener = null;

    public SendTalkbackSessionTask(TalkbackInfo talkbackInfo, OnCreateSocketListener listener) {
        mTalkbackInfo = talkbackInfo;
        mListener = listener;
    }

    @Override
    protected Socket doInBackground(Void... voids) {
        if(mTalkbackInfo == null)
            return null;

        Socket s = null;
        try {
            s = new Socket(mTalkbackInfo.getServer(), mTalkbackInfo.getPort());
            // The 5000 ms timeout applies to later reads on this socket, not to the connect on the
            // line above.
            s.setSoTimeout(5000);
            // getBytes() encodes with the platform default charset, which is UTF-8 on Android.
            s.getOutputStream().write(mTalkbackInfo.getSession().getBytes());
        } catch (Exception e) {
            e.printStackTrace();
            // If the connect succeeded but the write failed, the socket is closed and dropped so
            // the listener gets null rather than a half-used connection.
            if(s != null && !s.isClosed()) {
                try {
                    s.close();
                    s = null;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        return s;
    }

    @Override
    protected void onPostExecute(Socket socket) {
        if(mListener != null) {
            mListener.onResult(socket);
        }
        super.onPostExecute(socket);

    }
}
