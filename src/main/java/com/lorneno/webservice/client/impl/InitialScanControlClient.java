/*
 * Builds, but does not send, the request XML that initializes a finance scan case for the
 * scan-control service. The constructors fix the operator's User element once. Each call clones it
 * into a fresh service document, together with an application element and an In element carrying
 * the customer and case id. It then returns the document as a single-line string.
 */
package com.lorneno.webservice.client.impl;

import com.lorneno.util.ParseXMLHelper;
import com.lorneno.util.PropertiesHelper;
import com.lorneno.util.StringUtil;
import com.lorneno.webservice.client.ClientService;
import com.lorneno.webservice.client.DataType;
import com.lorneno.webservice.client.OperateUserInfo;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * <p>
 * Title: 扫描案卷管理调度服务客户端
 * </p>
 */
public final class InitialScanControlClient {

	private static final String serviceName = "InitializationScanContorlService";

	private OperateUserInfo userInfo;
	/**
	 * Built once per instance; createXML adds a clone so the same element can go into every
	 * document.
	 */
	private Element user;

	public InitialScanControlClient(String userId, String userName,
			String deptId, String roleId, String bizStep) {
		userInfo = new OperateUserInfo();
		userInfo.setBizStep(bizStep);
		userInfo.setDeptId(deptId);
		userInfo.setRoleId(roleId);
		userInfo.setUserId(userId);
		userInfo.setUserName(userName);
		user = ClientService.createUserElement(userInfo);
	}

	public InitialScanControlClient(OperateUserInfo userInfo) {
		this.userInfo = userInfo;
		this.user = ClientService.createUserElement(userInfo);
	}

	/**
	 * @description 扫描调度初始化贷业务案卷
	 * @param financeId 信贷的贷款编号
	 * @param customerId 客户ID
	 * @param customerName 客户名称
	 * @return
	 */
	public String initialScanFinanceCaseInfo(String financeId,
			String customerId, String customerName) {
		return createXML(DataType.FINANCE, financeId, customerId, customerName);
	}

	private String createXML(String dataType, String id, String customerId,
			String customerName) {
		Element in = DocumentHelper.createElement("In");
		in.addAttribute("dataType", dataType);
		in.addAttribute("customerId", customerId);
		// customerName goes through null2String, while customerId and id are set as given.
		in.addAttribute("customerName", StringUtil.null2String(customerName));
		Element parameter = in.addElement("Parameter");
		parameter.addAttribute("dataType", dataType).addAttribute("id", id);
		// The endpoint is read from the ImageFinanceClient bundle on every call.
		String url = PropertiesHelper.getPropertyValue("endpointURL");
		Document doc = ParseXMLHelper.createNoElementServiceDocument(serviceName,url);
		Element root = doc.getRootElement();
		root.add((Element) user.clone());
		root.add(ParseXMLHelper.createApplicationElement());
		root.add(in);
		// Newlines are removed so the returned XML is one line.
		return doc.asXML().replaceAll("\\n", "");
	}
}
