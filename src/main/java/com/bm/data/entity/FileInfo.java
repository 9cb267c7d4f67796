/*
 * Pairs a path with a filename as two public strings, both null until assigned.
 */
package com.bm.data.entity;

public class FileInfo {

	public String path;
	public String filename;

}
