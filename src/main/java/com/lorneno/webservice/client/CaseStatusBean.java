/*
 * Carries a status value plus lists of case numbers that ManageCaseInstanceClient.updateCaseStatus
 * turns into Parameter elements of one status-change request.
 */
package com.lorneno.webservice.client;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Title: 案卷状态消息对象
 * </p>
 */
public class CaseStatusBean {

	private String status;//当前状态

	private List customerList = new ArrayList(0);// 客户信息List
	private List contractList = new ArrayList(0);// 合同信息List
	private List businessList = new ArrayList(0);// 业务信息List
	/**
	 * Each item must be a String[] whose index 0 is the caseType and index 1 the caseNo; the
	 * client reads both and passes each through StringUtil.null2String.
	 */
	private List commonList = new ArrayList(0);// 通用业务信息List (caseType ,caseNo)

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public List getCustomerList() {
		return customerList;
	}

	public void setCustomerList(List customerList) {
		this.customerList = customerList;
	}

	public List getContractList() {
		return contractList;
	}

	public void setContractList(List contractList) {
		this.contractList = contractList;
	}

	public List getBusinessList() {
		return businessList;
	}

	public void setBusinessList(List businessList) {
		this.businessList = businessList;
	}

	public List getCommonList() {
		return commonList;
	}

	public void setCommonList(List commonList) {
		this.commonList = commonList;
	}

}
