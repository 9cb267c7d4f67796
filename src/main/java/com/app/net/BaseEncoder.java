package com.app.net;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.ByteBuffer;

/**
 * This class defines the base functionality for character encoder classes.
 */
abstract public class BaseEncoder {
	/**
	 * Replaced by setOutput on every encodeStream call. endLine writes through this PrintStream,
	 * not through the stream passed to it.
	 */
	protected PrintStream out;

	protected void setOutput(OutputStream output) throws IOException
	{
		out = new PrintStream(output);
	}

	/**
	 * Defines the number of bytes per atom.
	 */
	abstract protected int getBytesPerAtom ();

	/**
	 * Defines the number of bytes per line.
	 */
	abstract protected int getBytesPerLine ();

	/**
	 * This method is called at the end of the encoding process.
	  */
	protected void endBuffer (OutputStream output) throws IOException
	{

	}
	
	/**
	 * This method is called before encoding atoms. Some encoding algorithms may
	 * use it to add line numbers or line labels.
	  */
	protected void startLine (OutputStream output,int numBytes) throws IOException
	{

	}

	/**
	 * Encodes one "atom" of information from the input stream, and writes
	 * it to the given output stream. If the integer  (bytesInAtom) 
	 * is less than that of getBytesPerAtom, then the encoder is 
	 * at the end of the stream, and has to send a terminator.
	 * @param bytesInAtom The number of bytes in the atom.
	 */
	abstract protected void encodeAtom (OutputStream outStream,byte [] data, int offset,int bytesInAtom) 
	throws IOException;

	/**
	 * Prints out the line end for any method.
	 */
	protected void endLine (OutputStream outStream) throws IOException
	{

		out.println ();
	}

	/**
	 * Reads in a chunk of data.
	 * @param in the input stream from which to read data.
	 * @param data the input buffer.
	 * @return the number of bytes to encode.
	 */
	protected int readChunk(InputStream in,byte [] data) throws IOException
	{
		// Fills data until it is full or EOF is reached. A return of 0 means the stream was
		// already exhausted.
		int result=0;
		
		for (result=0;result<data.length;result++)
		{
			int ch=in.read();
			if (ch==-1)   //EOF
				break;
			data [result]=(byte)ch;
		}
		

		return result;
	}


	/**
	 * Encode the <code>InputStream</code> into the <code>OutputStream</code>.
	 * Enforce the encoder rules accordingly.
	 */
	public void encodeStream (InputStream inStream,OutputStream outStream) throws IOException
	{
		int numBytesPerLine=getBytesPerLine();
		byte [] data=new byte [numBytesPerLine];
		setOutput(outStream);
		
		while (true)
		{
			int bytesToEncode=readChunk(inStream,data);
            // Empty input produces only endBuffer, with no startLine or endLine.
            if (bytesToEncode==0) // no more things to encode
            {
            	endBuffer(outStream);
            	break;
            }
           	
            startLine(outStream,bytesToEncode);	
            
			// The last atom may be short. With 3 bytes per atom and 10 bytes read, the atoms are
			// 3, 3, 3 and 1 bytes.
			for (int i=0;i<bytesToEncode;i+=getBytesPerAtom())
			{
				// get the next group of bytes,
				// encode them to chars, print them out.
				if ((i+getBytesPerAtom())<=bytesToEncode)
					encodeAtom (outStream,data,i,getBytesPerAtom());		
				else
					encodeAtom (outStream,data,i,bytesToEncode - i);
			}
			
			// A short chunk means readChunk hit EOF, so the last line gets no endLine. When the
			// input length is an exact multiple of the line size, the last full line does get
			// endLine, and the next read returns 0.
			if (bytesToEncode<getBytesPerLine()) //less than a line to encode, so EOF is near
		    {
		    	endBuffer(outStream);
		    	break;
		    }
			
			endLine(outStream);
		}
	}

	/**
	 * Takes an input byte array, and encodes it to the given output stream.
	 */

	public void encodeBytes (byte inData[],OutputStream outStream) throws IOException
	{
		ByteArrayInputStream inStream = new ByteArrayInputStream(inData);

		encodeStream(inStream,outStream);
	}
	
	/**
	 * Takes an input byte array, and encodes it to a String buffer using 8859_1 encoding
	 * The default encoding 8859_1 is a superset of Ascii, and
	 * is suitable for string conversion
	 */
	public String encodeToString(byte inData[])
	{
		ByteArrayOutputStream outstream = new ByteArrayOutputStream();
		ByteArrayInputStream inStream = new ByteArrayInputStream(inData);
		
		try
		{
			encodeStream(inStream,outstream);
			
			// ISO-8859-1 maps each byte to exactly one char.
			return outstream.toString("8859_1");
		}
		catch(Exception ex)
		{
			// Checked failures are rethrown as an unchecked Error.
			throw new Error("CharacterEncoder.encode internal error");
		}			
	}
	
	   /**
     * Encode bytes from the input buffer, writing the result
     * as text characters to the output stream with line breaks.
     */
    public void encodeBuffer(ByteBuffer aByteBuffer,OutputStream outStream) throws IOException
    {
    	byte [] inData=toByteArray(aByteBuffer);
  		encodeBytes(inData,outStream);
    }
    
	/**
	 * Consumes all remaining bytes, leaving position at limit. The backing array is returned as is
	 * only when it exactly equals the remaining region. Otherwise the bytes are copied.
	 */
	private byte[] toByteArray(ByteBuffer aByteBuffer) {
		byte[] inData=null;
    	// get the byte array regardless whether it is backed by a byte array or not
        //
		if (aByteBuffer.hasArray()) // backed by a byte array
        {
        	byte [] arr=aByteBuffer.array();
        	if ((arr.length==aByteBuffer.capacity())&&(arr.length==aByteBuffer.remaining()))
        	{
        		inData=arr;
        		// Advances position as get() would, so both branches leave the buffer in the same
        		// state.
        		aByteBuffer.position(aByteBuffer.limit());
        	}
        }
        
        if (inData==null)
	    {
	    	inData=new byte [aByteBuffer.remaining()];
	    	aByteBuffer.get(inData);
	    }
		return inData;
	}

	
	/**
     * Encode bytes from the input buffer, returning the result
     * as a string with line breaks.
     */
    public String encodeBufferToString(ByteBuffer aByteBuffer)
    {
    	byte [] inData=toByteArray(aByteBuffer);
  		return encodeToString(inData);
    }

    
	
	/**
	 * Encodes the remaining bytes of the buffer into the given Outputstream,
	 * ending every line with a line end.
	 *
	 * @param aByteBuffer the buffer of data.
	 * @param outStream the output stream.
	 */
	public void encodeBufferLoop(ByteBuffer aByteBuffer,
				    OutputStream outStream) throws IOException
    {
    	byte [] inData=toByteArray(aByteBuffer);
    	encodeBytesLoop(inData,outStream);	
    }
	
    public void encodeBytesLoop(byte inData[],OutputStream outStream) throws IOException
    {
		ByteArrayInputStream inStream = new ByteArrayInputStream(inData);
  	
    	encodeStreamLoop(inStream,outStream);	
    	
    }
	
   /**
	 * Encode bytes from the input stream, and print encoded bytes to the output
	 * stream.
	 * This method is like the encodeStream method,
	 * except that the last line is also followed by a line end.
	 */

	public void encodeStreamLoop (InputStream inStream,OutputStream outStream) throws IOException
	{
		int numBytes;
		byte data[] = new byte[getBytesPerLine()];

		setOutput(outStream);

		while (true)
		{
            numBytes=readChunk(inStream,data);
            if (numBytes==0)
            {
               	endBuffer(outStream);
               	break;
            }
            startLine(outStream,numBytes);
            
			for (int i=0; i<numBytes; i+= getBytesPerAtom())
			{
				if ((i + getBytesPerAtom()) <= numBytes)
					encodeAtom (outStream,data,i, getBytesPerAtom());
				else
					encodeAtom (outStream,data,i, (numBytes) - i);
				
			}     
			
            // endLine comes before the EOF check, so every line, including a short last one, ends
            // with a line end.
            endLine(outStream);

            if (numBytes<getBytesPerLine())
            {
               	endBuffer(outStream);
               	break;
            }
          
		}
		
	}
	
	/**
	 * Takes an input byte array, and encodes it to a string.
	 */
	public String encodeToStringLoop(byte inData[]) 
	{
		ByteArrayOutputStream outstream = new ByteArrayOutputStream();
		ByteArrayInputStream inStream = new ByteArrayInputStream(inData);
		
		try
		{
			encodeStreamLoop(inStream,outstream);
		}
		catch(Exception ex)
		{
			throw new Error("CharacterEncoder.encodeBuffer internal error");
		}			

		// Uses the default charset, unlike encodeToString, which uses 8859_1.
		return outstream.toString();
		
	}
	
    /**
     * Encode bytes from the input buffer, returning the result
     * as a string with line breaks.
     */
    public String encodeBufferToStringLoop(ByteBuffer aByteBuffer)
    {
    	byte [] inData=toByteArray(aByteBuffer);
  		return encodeToStringLoop(inData);
    }

}
