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

		FinanceCaseInfo finaceCaseInfo = new FinanceCaseInfo();
		finaceCaseInfo.setCustomerId("T7201");
		finaceCaseInfo.setCustomerName("T7201");
		finaceCaseInfo.setFinanceId("HT00002");
		finaceCaseInfo.setFinanceType("666666");

		ManageCaseInstanceClient manageCaseInstanceClient = new ManageCaseInstanceClient(
				userInfo);
		// Builds one request from the fixed operator and case values above and prints whatever
		// message string comes back; nothing is checked or compared against an expected result.
		String msg=manageCaseInstanceClient.createFinanceCaseInstance(finaceCaseInfo);
		System.out.println(msg);
	}
}
