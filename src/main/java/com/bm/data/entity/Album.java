/*
 * Holds one photo album record as plain public String fields with matching getters and setters. No
 * value is parsed, checked or defaulted, so each field stays null until something assigns it.
 */
package com.bm.data.entity;

import java.io.Serializable;

/**
 * Serializable, so an instance can go through Java object serialization. Dates, the week count and
 * the default marker are all kept as text, so callers must parse them themselves.
 */
public class Album implements Serializable {

	public String u_id;
	public String photo_content;
	public String photo_path;
	public String photo_filename;
	public String photo_date;
	public String creatdatetime;
	public String gestational_weeks;
	/**
	 * Kept as a string, not a boolean, and stored exactly as given.
	 */
	public String is_default;

	public String getU_id() {
		return u_id;
	}

	public void setU_id(String u_id) {
		this.u_id = u_id;
	}

	public String getPhoto_content() {
		return photo_content;
	}

	public void setPhoto_content(String photo_content) {
		this.photo_content = photo_content;
	}

	public String getPhoto_path() {
		return photo_path;
	}

	public void setPhoto_path(String photo_path) {
		this.photo_path = photo_path;
	}

	public String getPhoto_filename() {
		return photo_filename;
	}

	public void setPhoto_filename(String photo_filename) {
		this.photo_filename = photo_filename;
	}

	public String getPhoto_date() {
		return photo_date;
	}

	public void setPhoto_date(String photo_date) {
		this.photo_date = photo_date;
	}

	public String getCreatdatetime() {
		return creatdatetime;
	}

	public void setCreatdatetime(String creatdatetime) {
		this.creatdatetime = creatdatetime;
	}

	public String getGestational_weeks() {
		return gestational_weeks;
	}

	public void setGestational_weeks(String gestational_weeks) {
		this.gestational_weeks = gestational_weeks;
	}

	public String getIs_default() {
		return is_default;
	}

	public void setIs_default(String is_default) {
		this.is_default = is_default;
	}

}
