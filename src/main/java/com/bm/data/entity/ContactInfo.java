/*
 * ORMLite entity that caches a user's contact in Table_ContactInfo, one underscore-prefixed column
 * per field, every field a string. IContactDbService saves lists of it and returns it from its
 * user-scoped queries, and the getters and setters only read and write the public fields.
 */
package com.bm.data.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * Contact of a user (a doctor relation), cached in the local database.
 */
@DatabaseTable(tableName = "Table_ContactInfo")
public class ContactInfo implements Serializable {
	/**
	 * The primary key is set by the caller, so two contacts with the same id map to one row.
	 */
	@DatabaseField(columnName = "_id", id = true)
	public String id;

	@DatabaseField(columnName = "_username")
	public String username;

	@DatabaseField(columnName = "_realname")
	public String realname;

	@DatabaseField(columnName = "_mail")
	public String mail;

	@DatabaseField(columnName = "_gender")
	public String gender;

	/**
	 * voipAccount, phone and headPath are plain text, and nothing here checks their format.
	 */
	@DatabaseField(columnName = "_voipAccount")
	public String voipAccount;

	@DatabaseField(columnName = "_headPath")
	public String headPath;

	@DatabaseField(columnName = "_type")
	public String type;

	@DatabaseField(columnName = "_phone")
	public String phone;

	@DatabaseField(columnName = "_group")
	public String group;

	/**
	 * status, type and extra are free strings, and any meaning they carry lives in the code that
	 * sets them.
	 */
	@DatabaseField(columnName = "_status")
	public String status;

	@DatabaseField(columnName = "_extra")
	public String extra;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getRealname() {
		return realname;
	}

	public void setRealname(String realname) {
		this.realname = realname;
	}

	public String getMail() {
		return mail;
	}

	public void setMail(String mail) {
		this.mail = mail;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getVoipAccount() {
		return voipAccount;
	}

	public void setVoipAccount(String voipAccount) {
		this.voipAccount = voipAccount;
	}

	public String getHeadPath() {
		return headPath;
	}

	public void setHeadPath(String headPath) {
		this.headPath = headPath;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getExtra() {
		return extra;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}
}
