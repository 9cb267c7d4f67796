/*
 * Holds four message counters that start at zero, with plain getters and setters and two sums over
 * them.
 */
package com.bm.data.entity.event;

public class CountEvent{
	 
	public int numFsMessage = 0;  
	public int numPdMessage = 0;
	public int numH24Message = 0;
	public int numUnreaded = 0 ;
	
      
	
	public  CountEvent() {
		
	}
	
	/**
	 * Sums all four counters; for example, 2 Fs, 1 Pd, 0 H24 and 3 unread give 6.
	 */
	public int countAll(){
		return  numFsMessage + numH24Message + numPdMessage + numUnreaded ;
	}
	/**
	 * Same sum without numFsMessage; the counts above give 4.
	 */
	public int countAllExcludeFs(){
		return  numH24Message + numPdMessage + numUnreaded ;
	}
	
	
	public int getNumFsMessage() {
		return numFsMessage;
	}



	public void setNumFsMessage(int numFsMessage) {
		this.numFsMessage = numFsMessage;
	}



	public int getNumPdMessage() {
		return numPdMessage;
	}



	public void setNumPdMessage(int numPdMessage) {
		this.numPdMessage = numPdMessage;
	}



	public int getNumH24Message() {
		return numH24Message;
	}



	public void setNumH24Message(int numH24Message) {
		this.numH24Message = numH24Message;
	}



	public int getNumUnreaded() {
		return numUnreaded;
	}



	public void setNumUnreaded(int numUnreaded) {
		this.numUnreaded = numUnreaded;
	}



	
}
