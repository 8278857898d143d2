/*
 * Holds a start-screen notice: a show flag, an offline flag and the message text, each reached
 * through a plain getter and setter.
 */
package com.torderio.xiaofu.model;

import java.io.Serializable;

/**
 * 启动页的公告
 */
public class SplashTips implements Serializable{

	private boolean show;
	private boolean offline;
	
	private String message;

	public boolean isShow() {
		return show;
	}

	public void setShow(boolean show) {
		this.show = show;
	}

	public boolean isOffline() {
		return offline;
	}

	public void setOffline(boolean offline) {
		this.offline = offline;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
	

}
