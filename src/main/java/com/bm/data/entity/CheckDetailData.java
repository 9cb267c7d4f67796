/*
 * Pairs a list of CheckEntity records with a list of image strings; both are null until filled.
 */
package com.bm.data.entity;

import java.util.List;

public class CheckDetailData {
	public List<CheckEntity> data;
	public List<String> images;
}
