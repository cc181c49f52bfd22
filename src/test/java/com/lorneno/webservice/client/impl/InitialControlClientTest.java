/*
 * Checks the request XML that InitialScanControlClient and InitialViewControlClient build for one
 * fixed operator. Each test parses the returned string with dom4j. It then checks the Service name
 * and url, the User element with its loginToken, the Application appId and the In element.
 * Expected url and appId values are read through PropertiesHelper, so the tests follow whatever
 * the configuration file holds.
 */
package com.lorneno.webservice.client.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.lorneno.common.TokenHelper;
import com.lorneno.util.PropertiesHelper;
import com.lorneno.webservice.client.FinanceCaseInfo;
import com.lorneno.webservice.client.OperateUserInfo;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.junit.Test;

/**
 * <p>
 * Title: 扫描及补录调度初始化XML测试
 * </p>
 */
public class InitialControlClientTest {

	/**
	 * Package-visible so ManageCaseInstanceClientTest reuses the same operator. deptId 01120 is
	 * not asserted as an attribute; it only feeds the expected loginToken.
	 */
	static OperateUserInfo user() {
		OperateUserInfo userInfo = new OperateUserInfo();
		userInfo.setUserId("D017606");
		userInfo.setUserName("测试用户");
		userInfo.setDeptId("01120");
		userInfo.setRoleId("60009");
		userInfo.setBizStep("10000");
		return userInfo;
	}

	private static Element root(String xml) throws Exception {
		// The generated XML must be a single line; any newline fails the test before parsing.
		assertFalse(xml.contains("\n"));
		return DocumentHelper.parseText(xml).getRootElement();
	}

	private static void assertUser(Element root) {
		Element user = root.element("User");
		assertEquals("D017606", user.attributeValue("userId"));
		assertEquals("测试用户", user.attributeValue("userName"));
		assertEquals("60009", user.attributeValue("roleId"));
		assertEquals("10000", user.attributeValue("bizStep"));
		// The token is recomputed from userId and deptId. A change in the hashing, or in which
		// fields the client hashes, breaks this check.
		assertEquals(TokenHelper.getTokenString("D017606", "01120"), user
				.attributeValue("loginToken"));
	}

	@Test
	public void scanXmlCarriesServiceUserApplicationAndCase() throws Exception {
		Element root = root(new InitialScanControlClient(user())
				.initialScanFinanceCaseInfo("HT00002", "T7201", null));
		assertEquals("InitializationScanContorlService", root.attributeValue("name"));
		assertEquals(PropertiesHelper.getPropertyValue("endpointURL"), root.attributeValue("url"));
		assertUser(root);
		assertEquals(PropertiesHelper.getPropertyValue("application"), root.element(
				"Application").attributeValue("appId"));
		Element in = root.element("In");
		assertEquals("finance", in.attributeValue("dataType"));
		assertEquals("T7201", in.attributeValue("customerId"));
		assertEquals("", in.attributeValue("customerName"));
		assertEquals("finance", in.element("Parameter").attributeValue("dataType"));
		assertEquals("HT00002", in.element("Parameter").attributeValue("id"));
	}

	@Test
	public void viewXmlUsesGivenAppIdOrFallsBackToSetting() throws Exception {
		FinanceCaseInfo finance = new FinanceCaseInfo();
		finance.setCustomerId("T7201");
		finance.setCustomerName("客户");
		finance.setFinanceId("HT00002");
		finance.setFinanceType("666666");
		// An explicit appId of 'credit' must appear unchanged in the Application element.
		Element root = root(new InitialViewControlClient(user(), "credit")
				.initialViewFinanceCaseInfo(finance));
		assertEquals("InitializationViewContorlService", root.attributeValue("name"));
		assertEquals(PropertiesHelper.getPropertyValue("endpointURL"), root.attributeValue("url"));
		assertUser(root);
		assertEquals("credit", root.element("Application").attributeValue("appId"));
		Element in = root.element("In");
		assertEquals("客户", in.attributeValue("customerName"));
		assertEquals("finance", in.attributeValue("dataType"));
		Element parameter = in.element("Parameter");
		assertEquals("HT00002", parameter.attributeValue("id"));
		assertEquals("666666", parameter.attributeValue("busiType"));

		// An empty appId must fall back to the 'application' setting, just like the scan client's
		// appId.
		root = root(new InitialViewControlClient(user(), "").initialViewFinanceCaseInfo(finance));
		assertEquals(PropertiesHelper.getPropertyValue("application"), root.element(
				"Application").attributeValue("appId"));
	}
}
