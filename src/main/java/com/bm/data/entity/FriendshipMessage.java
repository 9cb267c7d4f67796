/*
 * Maps one friend request onto a row of the ORMLite table Table_FriendshipMessage, with every
 * column a String. The annotations sit on the public fields, and the accessors read and write
 * those same fields. ORMLite builds rows through the implicit no-argument constructor, so adding a
 * constructor with arguments means also keeping an explicit no-argument one.
 */
package com.bm.data.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * Friend request message, stored in the local database.
 */
@DatabaseTable(tableName = "Table_FriendshipMessage")
public class FriendshipMessage implements Serializable {
	/**
	 * ORMLite treats this column as the primary key, so two requests with the same id share one
	 * row: createOrUpdate overwrites it, while a plain create of the second one fails.
	 */
	@DatabaseField(columnName = "_id", id = true)
	public String id;

	@DatabaseField(columnName = "_type")
	public String type;

	@DatabaseField(columnName = "_message")
	public String message;

	@DatabaseField(columnName = "_from")
	public String from;

	@DatabaseField(columnName = "_to")
	public String to;

	@DatabaseField(columnName = "_fromuid")
	public String fromuid;

	@DatabaseField(columnName = "_touid")
	public String touid;

	@DatabaseField(columnName = "_realname")
	public String realname;

	@DatabaseField(columnName = "_head")
	public String head;

	/**
	 * The read flag is stored as text, so queries on it must match the stored string rather than a
	 * boolean.
	 */
	@DatabaseField(columnName = "_isReaded")
	public String isReaded;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public String getTo() {
		return to;
	}

	public void setTo(String to) {
		this.to = to;
	}

	public String getFromuid() {
		return fromuid;
	}

	public void setFromuid(String fromuid) {
		this.fromuid = fromuid;
	}

	public String getTouid() {
		return touid;
	}

	public void setTouid(String touid) {
		this.touid = touid;
	}

	public String getRealname() {
		return realname;
	}

	public void setRealname(String realname) {
		this.realname = realname;
	}

	public String getHead() {
		return head;
	}

	public void setHead(String head) {
		this.head = head;
	}

	public String getIsReaded() {
		return isReaded;
	}

	public void setIsReaded(String isReaded) {
		this.isReaded = isReaded;
	}
}
