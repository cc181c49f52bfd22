/*
 * Builds, without sending it, the request XML that initializes a finance view case for the
 * view-control service, taking customer, case id and finance type from a FinanceCaseInfo. Each
 * call assembles a new service document from the operator, the application id and an In element.
 * It returns that document on one line.
 */
package com.lorneno.webservice.client.impl;

import com.lorneno.util.ParseXMLHelper;
import com.lorneno.util.PropertiesHelper;
import com.lorneno.util.StringUtil;
import com.lorneno.webservice.client.ClientService;
import com.lorneno.webservice.client.DataType;
import com.lorneno.webservice.client.FinanceCaseInfo;
import com.lorneno.webservice.client.OperateUserInfo;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * <p>
 * Title: 补录案卷管理调度服务客户端
 * </p>
 */
public final class InitialViewControlClient {

	private static final String serviceName = "InitializationViewContorlService";// 服务名称

	private OperateUserInfo userInfo;// 操作人信息
	private String appId;// 业务系统名称

	public InitialViewControlClient(OperateUserInfo userInfo, String appId) {
		// A null or empty appId, as judged by StringUtil.isNull, falls back to the application
		// property from the ImageFinanceClient bundle.
		if (StringUtil.isNull(appId)) {
			this.appId = PropertiesHelper.getPropertyValue("application");
		} else {
			this.appId = appId;
		}
		this.userInfo = userInfo;
	}

	/**
	 * @description 补录调度初始化信贷审批案卷
	 * @param financeInfo
	 * @return
	 */
	public String initialViewFinanceCaseInfo(FinanceCaseInfo financeInfo) {
		return createXML(financeInfo.getCustomerId(), financeInfo
				.getCustomerName(), financeInfo.getFinanceId(),
				DataType.FINANCE, financeInfo.getFinanceType());
	}

	private String createXML(String customerId, String customerName,
			String caseNo, String caseType, String busiType) {
		String url = PropertiesHelper.getPropertyValue("endpointURL");
		Document doc = ParseXMLHelper.createNoElementServiceDocument(serviceName,url);
		Element root = doc.getRootElement();
		Element in = DocumentHelper.createElement("In");
		in.addAttribute("customerId", customerId);
		in.addAttribute("customerName", StringUtil.null2String(customerName));
		in.addAttribute("dataType", caseType);
		Element parameter = in.addElement("Parameter");
		parameter.addAttribute("id", caseNo).addAttribute("dataType", caseType)
				.addAttribute("busiType", busiType);
		// A new User element is built per call, so unlike the scan client no clone is needed, and
		// its loginToken is computed afresh each time.
		root.add(ClientService.createUserElement(userInfo));
		root.add(ParseXMLHelper.createApplicationElement(appId));
		root.add(in);
		return doc.asXML().replaceAll("\\n", "");
	}
}
