/*
 * Stores one heart-rate record both as an OrmLite row in Table_HeartRate and as a Gson-readable
 * object. DatabaseField sets each column name, while SerializedName maps short JSON keys such as
 * st, et, ymd, hrtavg and uid onto the same fields. One instance can therefore be parsed from JSON
 * and then saved to the local table without copying. Fields without SerializedName, such as
 * hrHowLong and soundUrl, are read from keys with their own names.
 */
package com.bm.data.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.bm.ui.bluetooth.bean.DataProcessType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/*心律*/
@DatabaseTable(tableName = "Table_HeartRate")
public class HeartRate implements Serializable{
	/**
	 * Primary key, declared with id = true rather than generatedId. OrmLite therefore does not
	 * assign it, and the caller must set this String before the row is created.
	 */
	@DatabaseField(columnName = "_id", id = true)
	public String id;		/*自增id*/
	
	/**
	 * An int, so a record that never sets it keeps 0, which is neither of the two upload sources
	 * listed.
	 */
	@DatabaseField(columnName = "_flag")
	public int		flag;//用户上传标志 1手机端用户添加 2胎心仪导入
	 
	@DatabaseField(columnName = "_soundUrl")
	public String		soundUrl;//声音url
	
	/**
	 * Starts as DataProcessType.ONCE for every new instance, so JSON without this key still leaves
	 * a value. OrmLite stores the enum in this column by its name unless configured otherwise.
	 */
	@DatabaseField(columnName = "_dataType")
	public DataProcessType dataType=DataProcessType.ONCE;//1一次传输，0表示多次传输
	
	/**
	 * Filled from the JSON key period. It holds a stage number as text, and the class does not
	 * check its range.
	 */
	@DatabaseField(columnName = "_hrName")
	@SerializedName("period")
	public String hrName;		/*1 第一产程,2第二产程 3第三产程*/
	
	@DatabaseField(columnName = "_hrStart")
	@SerializedName("st")
	public String hrStart;		/*开始时间*/
	

	@DatabaseField(columnName = "_hrHowLong")
	public String hrHowLong;	/*持续时间*/
	
	@DatabaseField(columnName = "_hrWeek")
	public String hrWeek;		/*星期*/
	/**
	 * The waveform arrives under hrtstr as a single string. This class stores it unsplit, so any
	 * parsing of the wave happens elsewhere.
	 */
	@DatabaseField(columnName = "_hrWave")
	@SerializedName("hrtstr")
	public String hrWave;		/*波形*/
	@DatabaseField(columnName = "_hrDate")
	@SerializedName("ymd")
	public String hrDate;		/*日期*/
	@DatabaseField(columnName = "_hrEnd")
	@SerializedName("et")
	public String hrEnd;		/*结束时间*/
	/**
	 * The average rate comes from hrtavg as text, not a number.
	 */
	@DatabaseField(columnName = "_hrRate")
	@SerializedName("hrtavg")
	public String hrRate;		/*心率*/
	@DatabaseField(columnName = "_owner")
	@SerializedName("uid")
	public String owner;		/*用户id*/

	/**
	 * The accessors below each read or write one field with no conversion, so values set here are
	 * what gets persisted and serialized.
	 */
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getHrName() {
		return hrName;
	}
	public void setHrName(String hrName) {
		this.hrName = hrName;
	}
	public String getHrStart() {
		return hrStart;
	}
	public void setHrStart(String hrStart) {
		this.hrStart = hrStart;
	}
	public String getHrHowLong() {
		return hrHowLong;
	}
	public void setHrHowLong(String hrHowLong) {
		this.hrHowLong = hrHowLong;
	}
	public String getHrRate() {
		return hrRate;
	}
	public void setHrRate(String hrRate) {
		this.hrRate = hrRate;
	}
	public String getOwner() {
		return owner;
	}
	public void setOwner(String owner) {
		this.owner = owner;
	}
	public String getHrWeek() {
		return hrWeek;
	}
	public void setHrWeek(String hrWeek) {
		this.hrWeek = hrWeek;
	}
	public String getHrDate() {
		return hrDate;
	}
	public void setHrDate(String hrDate) {
		this.hrDate = hrDate;
	}
	public String getHrWave() {
		return hrWave;
	}
	public void setHrWave(String hrWave) {
		this.hrWave = hrWave;
	}
	public String getHrEnd() {
		return hrEnd;
	}
	public void setHrEnd(String hrEnd) {
		this.hrEnd = hrEnd;
	}
	
	public int getFlag() {
		return flag;
	}
	public void setFlag(int flag) {
		this.flag = flag;
	}
	
	public String getSoundUrl() {
		return soundUrl;
	}
	public void setSoundUrl(String soundUrl) {
		this.soundUrl = soundUrl;
	}
	/**
	 * Returns the enum itself; it is never null unless setDataType was given null, since the field
	 * starts at ONCE.
	 */
	public DataProcessType getDataType() {
		return dataType;
	}
	public void setDataType(DataProcessType dataType) {
		this.dataType = dataType;
	}
	
}
