/*
 * Mutable bean for one credit case: customer id and name, finance id and finance type. Every field
 * is null until set, and each getter returns exactly what the matching setter stored.
 */
package com.lorneno.webservice.client;

/**
 * <p>
 * Title: 信贷业务案卷信息对象
 * </p>
 */
public class FinanceCaseInfo {

	private String customerId;// 客户ID
	private String customerName;// 客户名称
	private String financeId;// 信贷的贷款编号
	/**
	 * The view request copies this value into the busiType attribute of its Parameter element, as
	 * InitialControlClientTest expects.
	 */
	private String financeType;// 信贷业务类型

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getFinanceId() {
		return financeId;
	}

	public void setFinanceId(String financeId) {
		this.financeId = financeId;
	}

	public String getFinanceType() {
		return financeType;
	}

	public void setFinanceType(String financeType) {
		this.financeType = financeType;
	}

}
