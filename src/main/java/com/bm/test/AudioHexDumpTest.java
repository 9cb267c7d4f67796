/*
 * Holds one empty test and a private helper that logs a byte count followed by a hex dump of the
 * buffer.
 */
package com.bm.test;

import android.test.AndroidTestCase;

import com.bm.common.CommonUtils;
import com.bm.common.Debugger;

public class AudioHexDumpTest extends AndroidTestCase {


    public void testEmpty(){


    }

    private void logHex(byte[] data, int dataLen)
    {
        Debugger.print("声音数据长度:"+ dataLen);
        StringBuffer dataLogStr = new StringBuffer();
        for (int i = 0; i < dataLen; i++)
        {
            // Masking with 0xff turns a negative byte into its unsigned value, so -1 prints as
            // "ff", and padding turns 10 into "0a".
            String tmpStr = Integer.toHexString(data[i] & 0xff);
            dataLogStr.append( CommonUtils.padLeft(tmpStr, 2, "0")+" ");
        }
        Debugger.print(dataLogStr.toString());
    }
}
