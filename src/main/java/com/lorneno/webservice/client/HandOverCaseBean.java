/*
 * Holds the new manager, their department, a hand-over type and case-number lists for
 * ManageCaseInstanceClient.handOverCase, which reads the three strings, customerList and
 * commonList to build one hand-over request.
 */
package com.lorneno.webservice.client;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Title: 交接通知消息对象
 * </p>
 */
public class HandOverCaseBean {

	private String managerId;//经办人
	private String managerOrgId;//经办人部门
	/**
	 * Sent as the handOverType attribute of the In element.
	 */
	private String handOverType;//交接类型

	/**
	 * Each item is a String caseNo, sent with caseType customer.
	 */
	private List customerList = new ArrayList(0);// 客户信息List
	private List contractList = new ArrayList(0);// 合同信息List
	private List businessList = new ArrayList(0);// 业务信息List
	/**
	 * Each item is a String[] of at least two entries: index 0 the caseType, index 1 the caseNo.
	 */
	private List commonList = new ArrayList(0);// 通用业务信息List (caseType ,caseNo)

	public String getManagerId() {
		return managerId;
	}

	public void setManagerId(String managerId) {
		this.managerId = managerId;
	}

	public String getManagerOrgId() {
		return managerOrgId;
	}

	public void setManagerOrgId(String managerOrgId) {
		this.managerOrgId = managerOrgId;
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

	public String getHandOverType() {
		return handOverType;
	}

	public void setHandOverType(String handOverType) {
		this.handOverType = handOverType;
	}

}
