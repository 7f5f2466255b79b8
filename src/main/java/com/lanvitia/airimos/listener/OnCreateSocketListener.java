/*
 * Callback that receives a Socket once one has been created.
 */
package com.lanvitia.airimos.listener;

import java.net.Socket;

public interface OnCreateSocketListener {
    void onResult(Socket socket);
}
