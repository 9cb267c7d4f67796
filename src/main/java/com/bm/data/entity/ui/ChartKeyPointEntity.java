/*
 * Holds the six numbers that shape a line chart: a start value, a maximum and a minimum at a break
 * point, the break point's integer x position, and a maximum and a minimum at the end. Every value
 * can be changed after construction through plain getters and setters, and the class has no other
 * logic.
 */
package com.bm.data.entity.ui;

public class ChartKeyPointEntity {
	
	/**有五个关键点分别为：起始点，中继点、结束点。起始点即为起始点所对应的范围值；
	 * 中继点为中间转合点时，有正常转合点中继点最大值与最小值；为非正常转合点时 ：中继点最小值与最大值相等；结束点为结束点恒有最大值与最小值
	 * 折线图起始点坐标：**/
	private double start = 0 ;
	/**组成折线图拐点的中继点 纵坐标最大值**/
	private double breakPointMax;
	/**组成折线图拐点的中继点 纵坐标的最小值**/
	private double breakPointMin;
	/**组成折线图拐点的中继点 横坐标**/
	private int breakPoint = 12;
	/**组成折线图拐点的结束点 横坐标最大值**/
	private double endMax ;
	/**组成折线图拐点的结束点 横坐标最小值**/
	private double endMin ;
	
	 
	/**
	 * Parameters come in the order start, break maximum, break minimum, break x, end maximum, end
	 * minimum. Every field is assigned, so the declared defaults of start 0 and breakPoint 12
	 * never survive construction.
	 */
	public ChartKeyPointEntity(double start, double breakPointMax, double breakPointMin,
			int breakPoint, double endMax, double endMin) {
		super();
		this.start = start;
		this.breakPointMax = breakPointMax;
		this.breakPointMin = breakPointMin;
		this.breakPoint = breakPoint;
		this.endMax = endMax;
		this.endMin = endMin;
	}

	public double getStart() {
		return start;
	}
	public void setStart(double start) {
		this.start = start;
	}
	public double getBreakPointMax() {
		return breakPointMax;
	}
	public void setBreakPointMax(double breakPointMax) {
		this.breakPointMax = breakPointMax;
	}
	public double getBreakPointMin() {
		return breakPointMin;
	}
	public void setBreakPointMin(double breakPointMin) {
		this.breakPointMin = breakPointMin;
	}
	/**
	 * This is the only int among the six values; the other five are doubles.
	 */
	public int getBreakPoint() {
		return breakPoint;
	}
	public void setBreakPoint(int breakPoint) {
		this.breakPoint = breakPoint;
	}
	public double getEndMax() {
		return endMax;
	}
	public void setEndMax(double endMax) {
		this.endMax = endMax;
	}
	public double getEndMin() {
		return endMin;
	}
	public void setEndMin(double endMin) {
		this.endMin = endMin;
	}

	
	
	
}
