/*
 * Builds the byte sequences sent to a device as commands.
 */
package com.valberia.jar.fhr01;

public class DeviceCommand
{
    public static byte[] REQUEST_DATA = new byte[] {0X7D, (byte)0XA6};
    public static byte[] DELETE_DATA = new byte[] {0X7A};
    
    /**
     * Copies the verify code in from index 2. Codes longer than seven bytes throw
     * ArrayIndexOutOfBoundsException, and shorter ones leave trailing zeros.
     */
    public static byte[] CONNECTION_REQUEST(byte[] verifycode)
    {
        byte[] data = new byte[9];
        data[0] = (byte)0X7D;
        data[1] = (byte)0XA3;
        for (int i = 0, len = verifycode.length; i < len; i++)
        {
            data[i + 2] = verifycode[i];
        }
        return data;
    }
    
}
