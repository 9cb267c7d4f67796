/*
 * Implements IOBluetooth over the input and output streams of a classic Bluetooth socket. The
 * constructor rejects null streams. IOExceptions never leave the class: they are printed and
 * become return values, -1 for read and readSingle, while write and flush drop them. readAll is
 * not supported for classic streams.
 */
package com.bm.ui.bluetooth.connection;

import android.os.RemoteException;

import com.bm.common.io.IoUtils;
import com.bm.ui.bluetooth.exception.BluetoothRuntimeException;
import com.bm.ui.bluetooth.strategy.IOBluetooth;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamIO extends IOBluetooth.Stub {

	private InputStream input;
	private OutputStream output;

	public StreamIO(InputStream input, OutputStream output) {
		// Example message when only the input is null: "InputStream(null):true,
		// OutputStream(null):false".
		if (input == null || output == null) {
			throw new RuntimeException(String.format(
					"参数不可为空。InputStream(null):%s, OutputStream(null):%s", input == null, output == null));
		}
		this.input = input;
		this.output = output;
	}

	@Override
	public int read(byte[] buffer) throws RemoteException {
		int bytesRead = -1;
		try {
			// The result is the number of bytes read, or -1 at end of stream or after an
			// IOException.
			bytesRead = input.read(buffer);
		} catch(IOException e) {
			e.printStackTrace();
		}
		return bytesRead;
	}
	
	@Override
	public byte readSingle() throws RemoteException {
		byte b = -1;
		try {
			// The int from read is narrowed to a byte, so end of stream (-1) and a data byte 0xFF
			// both come back as -1.
			b = (byte) input.read();
		} catch(IOException e) {
			e.printStackTrace();
		}
		return b;
	}

	@Override
	public byte[] readAll() throws RemoteException {
		throw new BluetoothRuntimeException("传统蓝牙不支持该方法");
	}
	
	@Override
	public void write(byte[] buffer) throws RemoteException {
		try {
			output.write(buffer);
		} catch(IOException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void flush() throws RemoteException {
		try {
			output.flush();
		} catch(IOException e) {
			e.printStackTrace();
		}
	}

	/* (non-Javadoc)
	 * @see com.bm.ui.bluetooth.strategy.IOBluetooth#closeInputStream()
	 */
	@Override
	public void closeInputStream() throws RemoteException {
		IoUtils.closeQuietly((Closeable) input);
	}
	
	/* (non-Javadoc)
	 * @see com.bm.ui.bluetooth.strategy.IOBluetooth#closeOutputStream()
	 */
	@Override
	public void closeOutputStream() throws RemoteException {
		IoUtils.closeQuietly(output);
	}
}
