/*
 * Holds one test record with its status, created and updated times and customer, along with a
 * helper that sorts a list of records by created_date.
 */
package com.torderio.xiaofu.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class TestRecordsBean implements Serializable {

	public static final long serialVersionUID = 1000010L;

	public String distinguish_id;

	public int status;// 状态

	public long created_date;

	public long updated_date;

	public CustomerBean customer;
	
	public static final int STATUS_RECORD_LOCAL = -1;// 本地待上传的
	public static final int STATUS_RECORD_COMPLETE = 1;// 测肤完成
	public static final int STATUS_RECORD_RESERVATION = 3;// 已预约
	public static final int STATUS_RECORD_ANALYSIS = 4;// 肤质分析

	/** 给一个list进行排序 order 排序方式 type=1 按照创建时间（created_date）正序，type=2按照创建时间（created_date）倒序 */
	public static void getSortTestRecords(ArrayList<TestRecordsBean> list,
			final int order) {

		// Sorts the list in place. Order 1 gives ascending created_date and any other value gives
		// descending, so dates 5, 2, 9 become 2, 5, 9 or 9, 5, 2. Long.compare avoids the overflow
		// that subtracting and casting to int could cause.
		Collections.sort(list, new Comparator<TestRecordsBean>() {
			@Override
			public int compare(TestRecordsBean bean1, TestRecordsBean bean2) {

				if (order == 1) {
					return Long.compare(bean1.created_date, bean2.created_date);
				} else {
					return Long.compare(bean2.created_date, bean1.created_date);
				}
			}
		});
	}

}
