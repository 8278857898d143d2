/*
 * Carries two string identifiers, useHisId and useHisNo, through plain getters and setters; unlike
 * its neighbours, it is not Serializable.
 */
package com.torderio.xiaofu.model;

public class TestRecordBean {
	
	private String useHisId;
	private String useHisNo;
	
	
	public String getUseHisId() {
		return useHisId;
	}
	public void setUseHisId(String useHisId) {
		this.useHisId = useHisId;
	}
	public String getUseHisNo() {
		return useHisNo;
	}
	public void setUseHisNo(String useHisNo) {
		this.useHisNo = useHisNo;
	}
	

}
