/*
 * Hprose HTTP client that turns off keep-alive on newer Android versions, so each call asks the
 * server to close its connection. It also has a nested input filter that cuts a reply off after
 * its last 0x7a byte.
 */
package com.app.net;

import android.os.Build;

import hprose.client.HproseHttpClient;
import hprose.common.HproseContext;
import hprose.common.HproseFilter;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

public class ConnectionCloseHttpClient extends HproseHttpClient {
    /**
     * Asks the server to close the connection after each request.
     */
    public ConnectionCloseHttpClient() {
        // setKeepAlive(false) runs only from HONEYCOMB_MR2 up; older versions keep the client's
        // default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            setKeepAlive(false);
        }
    }

    class ReversingFilter implements HproseFilter {

        @Override
        public ByteBuffer outputFilter(ByteBuffer bytes, HproseContext context) {
            return bytes;
        }

        @Override
        public ByteBuffer inputFilter(ByteBuffer bytes, HproseContext context) {

            ByteArrayOutputStream bao = new ByteArrayOutputStream();

            int iLimit = bytes.limit();

            boolean bFind = false;
            if (iLimit > 0) {
                // Walks backward from limit-1 with absolute get, so the buffer's position is
                // ignored, and keeps every byte from the last 0x7a down to index 0. Example:
                // "abzcd" collects "zba", which is reversed to "abz". With no 0x7a the result is
                // an empty buffer.
                for (int i = iLimit - 1; i >= 0; i--) {
                    byte data = bytes.get(i);
                    if (data == 0x7a) {//z
                        bFind = true;
                    }
                    if (bFind) {
                        bao.write(data);
                    }
                }
                bytes = ByteBuffer.wrap(reverseBytes(bao.toByteArray()));
            }
            return bytes;
        }

        private byte[] reverseBytes(byte[] content) {
            byte[] dstContent = new byte[content.length];
            if (content.length <= 0) {
                dstContent = new byte[0];
            } else {
                for (int i = 0; i < content.length; i++) {
                    int index = content.length - 1 - i;
                    dstContent[i] = content[index];
                }
            }
            return dstContent;
        }
    }
}
