/*
 * Plain mutable bean for one service order's state: an integer status code and category, display
 * strings for the status name, countdown and prompt text, and three integer check values. Every
 * field is public and also has a getter and setter that read or write it directly, with no checks
 * or conversion, so both routes always see the same value.
 */
package com.bm.data.entity;

/***
 * 服务订单状态
 */
public class OrderStatus {

	public int status;// 订单状态
	public String name;// 订单状态名称
	public String countdown;// 倒计时
	public String orderstatus;// 订单状态提示文字
	public int dtp_class;// 订单状态类别
	public int u_check;// 客户再次上门确认时间
	public int a_check;// 服务中断的按钮状态
	public int d_check;// 客户延期确认时间

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCountdown() {
		return countdown;
	}

	public void setCountdown(String countdown) {
		this.countdown = countdown;
	}

	public String getOrderstatus() {
		return orderstatus;
	}

	public void setOrderstatus(String orderstatus) {
		this.orderstatus = orderstatus;
	}

	public int getDtp_class() {
		return dtp_class;
	}

	public void setDtp_class(int dtp_class) {
		this.dtp_class = dtp_class;
	}

	public int getD_check() {
		return d_check;
	}

	public void setD_check(int d_check) {
		this.d_check = d_check;
	}

	public int getU_check() {
		return u_check;
	}

	public void setU_check(int u_check) {
		this.u_check = u_check;
	}

	public int getA_check() {
		return a_check;
	}

	public void setA_check(int a_check) {
		this.a_check = a_check;
	}

}
