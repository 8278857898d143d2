/*
 * Describes one recommended product entry with a quantity, a selection mark and a source status,
 * and keeps its tag list non-null whenever it is accessed.
 */
package com.torderio.xiaofu.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/** 推荐小样*/
public class RecommendProduct implements Serializable {

	public String productName;// 产品名称
	public String description;// 描述
	public String thumbImgUrl;// 图片路径
	public String productId;// ID
	public String skuId;
	/** 货币 价格*/
	public String currency;
	public String price;
	/** 标签 */
	public ArrayList<Tags> tags;
	public String specifications;

	public boolean isHandAdd = false;// 是否是自己添加的小样

	@Expose
	@SerializedName("amount")
	public int num = 1;// 数量

	@Expose
	@SerializedName("isMarked")
	public boolean isSelect = false;// 是否是核心小样
	public boolean isShow = true;// 是否显示在 产品推荐列表
	@Expose
	@SerializedName("status")
	public int status = 0;// 0 系统自带的 1用户自己的

	public String recommendReason;

	public void addNum() {
		num++;
	}

	/**
	 * Neither counter checks bounds, so num, which starts at 1, can go to 0 or below.
	 */
	public void subtractionNum() {
		num--;
	}

	public ArrayList<Tags> getTags() {
		if (tags == null) {
			tags = new ArrayList<Tags>();
		}
		return tags;
	}
	
	public void clearTags(){
		if (tags == null) {
			tags = new ArrayList<Tags>();
		}
		tags.clear();
	}

	/**
	 * True only for status 0; any other value, including 1, counts as not system.
	 */
	public boolean isSystem() {
		return status == 0;
	}
}
