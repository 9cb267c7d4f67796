/*
 * Empty public class whose only member is a no-argument constructor.
 */
package com.bm.data.datasource;

public class DataSourceMarker {
	
	public DataSourceMarker(){
		
	}
}
