package com.lorneno;

import com.lorneno.webservice.client.FinanceCaseInfo;
import com.lorneno.webservice.client.OperateUserInfo;
import com.lorneno.webservice.client.impl.ManageCaseInstanceClient;

public class Test {
	public static void main(String[] args) {
		OperateUserInfo userInfo = new OperateUserInfo();
		userInfo.setBizStep("10000");
		userInfo.setDeptId("01120");
		userInfo.setRoleId("60009");
		userInfo.setUserId("D017606");
		userInfo.setUserName("测试用户");

		FinanceCaseInfo financeCaseInfo = new FinanceCaseInfo();
		financeCaseInfo.setCustomerId("T7201");
		financeCaseInfo.setCustomerName("T7201");
		financeCaseInfo.setFinanceId("HT00002");
		financeCaseInfo.setFinanceType("666666");

		ManageCaseInstanceClient manageCaseInstanceClient = new ManageCaseInstanceClient(
				userInfo);
		// Builds one request from the fixed operator and case values above and prints whatever
		// status code comes back; nothing is checked or compared against an expected result.
		String status=manageCaseInstanceClient.createFinanceCaseInstance(financeCaseInfo);
		System.out.println(status);
	}
}
