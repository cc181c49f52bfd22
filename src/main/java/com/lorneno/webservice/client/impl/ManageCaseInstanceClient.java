/*
 * Sends case create, delete, hand-over and status-change requests through ClientService and
 * reduces each reply to a status string. Public methods build an In element with Parameter
 * children from their arguments or a bean. They pass it to a private method that calls one of
 * three service names at the endpoint, namespace and operation read from the properties bundle.
 * That method maps the reply's Out status "0" to "0", "-10" to "1" and anything else to "-1", with
 * processCase also passing "-7" through. Failures during the call are logged rather than thrown.
 */
package com.lorneno.webservice.client.impl;

import com.lorneno.util.LogFactory;
import com.lorneno.util.PropertiesHelper;
import com.lorneno.util.StringUtil;
import com.lorneno.webservice.client.CaseStatusBean;
import com.lorneno.webservice.client.ClientService;
import com.lorneno.webservice.client.DataType;
import com.lorneno.webservice.client.FinanceCaseInfo;
import com.lorneno.webservice.client.HandOverCaseBean;
import com.lorneno.webservice.client.OperateUserInfo;

import java.util.Iterator;
import java.util.List;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * <p>
 * Title: 文档案卷管理调度服务客户端
 * </p>
 */
public final class ManageCaseInstanceClient {

	private final static String OP_CREATE = "create";// insert
	private final static String OP_UPDATE = "update";// update
	private final static String OP_DELETE = "delete";// delete

	private static final String serviceName = "ManageCaseInstanceService";// 服务名称
	private static final String handOverServiceName = "HandOverCaseService";// 服务名称
	private static final String caseStatusServiceName = "CaseStatusService";// 服务名称

	/**
	 * Read once when the class loads; ResourceBundle.getString throws MissingResourceException for
	 * a missing key, which makes class initialization fail.
	 */
	private static String endpointURL = PropertiesHelper
			.getPropertyValue("endpointURL");
	private static String namespace = PropertiesHelper
			.getPropertyValue("namespace");
	private static String operationName = PropertiesHelper
			.getPropertyValue("operationName");

	private OperateUserInfo userInfo;
	/**
	 * Reused for every request of this instance; ClientService clones it into each document.
	 */
	private Element user;

	public ManageCaseInstanceClient(String userId, String userName,
			String deptId, String roleId, String bizStep) {
		userInfo = new OperateUserInfo();
		userInfo.setBizStep(bizStep);
		userInfo.setDeptId(deptId);
		userInfo.setRoleId(roleId);
		userInfo.setUserId(userId);
		userInfo.setUserName(userName);
		user = ClientService.createUserElement(userInfo);
	}

	public ManageCaseInstanceClient(OperateUserInfo userInfo) {
		this.userInfo = userInfo;
		// The User element, and with it the loginToken, is fixed at construction.
		this.user = ClientService.createUserElement(userInfo);
	}

	/**
	 * @description 请求案卷信息
	 * @param in 请求参数节点
	 * @return 0:表示成功 -1:表示异常 1:表示已存在 -7:服务返回-7
	 */
	private String processCase(Element in) {
		// Stays "-1" unless a recognized status is read, so any exception, including a missing Out
		// element, yields "-1".
		String resultStatus = "-1";
		String result = null;
		// 服务错误信息
		String errorMsg = null;
		// 服务出错代码
		String errorCode = null;
		Element out = null;
		try {
			// callWebService wraps in with the cloned user and an application element under a
			// service document named ManageCaseInstanceService.
			result = ClientService.callWebService(endpointURL, namespace,
					operationName, serviceName, user, in);
			out = ClientService.response(result);
			String status = out.attributeValue("status");
			if ("0".equals(status)) {
				resultStatus = "0";
				// With status "0" the result is already "0"; this exception only sends control to
				// the catch below, which logs the message, and "0" is returned.
				throw new RuntimeException("请求" + serviceName + "处理成功！");
			} else {
				if ("-10".equals(status)) {
					// Example: a reply whose Out has status="-10" returns "1", which the Javadoc
					// describes as already existing.
					resultStatus = "1";
					errorMsg = StringUtil.null2String(out
							.attributeValue("errorMsg"));
					throw new RuntimeException(errorMsg);
				} else if ("-7".equals(status)) {
					resultStatus = "-7";
					errorMsg = StringUtil.null2String(out
							.attributeValue("errorMsg"));
					throw new RuntimeException(errorMsg);
				} else {
					// Any other status, including a missing attribute, leaves "-1" and logs the
					// code and message.
					errorCode = status;
					errorMsg = StringUtil.null2String(out
							.attributeValue("errorMsg"));
					throw new RuntimeException("请求" + serviceName + "处理发生异常("
							+ "ErrorCode:" + errorCode + " ErrorMsg:" + errorMsg
							+ ")！");
				}
			}
		} catch (Exception e) {
			// Exceptions end here, so callers learn of failures only through the returned string.
			LogFactory.imageFinanceClientError(e.getMessage(), e);
		}
		return resultStatus;
	}

	/**
	 * @description 新增信贷业务案卷
	 * @param financeInfo 信贷业务案卷相关信息
	 * @return
	 */
	public String createFinanceCaseInstance(FinanceCaseInfo financeInfo) {
		// Delegates with an empty alias, so the Parameter name attribute is present but empty.
		return createFinanceCaseInstance(financeInfo, "");
	}

	/**
	 * @description 新增信贷业务案卷
	 * @param financeInfo 信贷业务案卷相关信息
	 * @param caseAlias 案卷别名
	 * @return
	 */
	public String createFinanceCaseInstance(FinanceCaseInfo financeInfo,
			String caseAlias) {
		// The In element's own name is always empty; the alias goes only on the Parameter.
		Element in = DocumentHelper.createElement("In");
		// 操作类型
		in.addAttribute("caseType", DataType.FINANCE).addAttribute(
				"operateType", OP_CREATE).addAttribute("name", "").addAttribute(
				"customerId", financeInfo.getCustomerId());
		Element parameter = in.addElement("Parameter");
		parameter.addAttribute("caseType", DataType.FINANCE).addAttribute(
				"busiType", financeInfo.getFinanceType()).addAttribute(
				"caseNo", financeInfo.getFinanceId()).addAttribute("name",
				caseAlias);
		return processCase(in);
	}

	/**
	 * @description 删除信贷业务案卷调度
	 * @param financeId 信贷的贷款编号
	 * @return
	 */
	public String deleteFinanceCaseInstance(String financeId) {
		// A delete sends only the case type and number, with no customerId or busiType.
		Element in = DocumentHelper.createElement("In");
		// 操作类型
		in.addAttribute("caseType", DataType.FINANCE).addAttribute(
				"operateType", OP_DELETE);
		Element parameter = in.addElement("Parameter");
		parameter.addAttribute("caseType", DataType.FINANCE).addAttribute(
				"caseNo", financeId);
		return processCase(in);
	}

	/**
	 * @description 修改案卷到其他人名下
	 * @param bean
	 * @return
	 */
	public String handOverCase(HandOverCaseBean bean) {
		Element in = DocumentHelper.createElement("In");
		// Manager id, manager department and hand-over type go on the In element as attributes; no
		// caseType is set at that level.
		in.addAttribute("mgrId", bean.getManagerId()).addAttribute("mgrOrgId",
				bean.getManagerOrgId()).addAttribute("handOverType",
				bean.getHandOverType());
		List customerList = bean.getCustomerList();
		List commonList = bean.getCommonList();
		// Customer items are cast to String; any other type throws ClassCastException here,
		// outside the try in the private handOverCase, so it reaches the caller.
		Iterator iterator = customerList.iterator();
		while (iterator.hasNext()) {
			String caseNo = (String) iterator.next();
			Element parameter = in.addElement("Parameter");
			parameter.addAttribute("caseType", DataType.CUSTOMER).addAttribute(
					"caseNo", caseNo);
		}
		iterator = commonList.iterator();
		while (iterator.hasNext()) {
			// An array with fewer than two entries throws ArrayIndexOutOfBoundsException, also
			// before any request is sent.
			String[] object = (String[]) iterator.next();
			Element parameter = in.addElement("Parameter");
			parameter.addAttribute("caseType", StringUtil
					.null2String(object[0])).addAttribute("caseNo",
					StringUtil.null2String(object[1]));
		}
		// The Element argument selects the private overload that performs the call.
		return handOverCase(in);
	}

	/**
	 * @description 请求案卷交接
	 * @param in 请求参数节点
	 * @return 0:表示成功 -1:表示异常 1:表示已存在
	 */
	private String handOverCase(Element in) {
		String resultStatus = "-1";
		String result = null;
		// 服务错误信息
		String errorMsg = null;
		// 服务出错代码
		String errorCode = null;
		Element out = null;
		try {
			result = ClientService.callWebService(endpointURL, namespace,
					operationName, handOverServiceName, user, in);
			// response returns the Out child of the reply root; a missing Out makes attributeValue
			// throw, which the catch turns into "-1".
			out = ClientService.response(result);
			String status = out.attributeValue("status");
			if ("0".equals(status)) {
				resultStatus = "0";
			} else {
				// Unlike processCase there is no "-7" branch here, so "-7" yields "-1".
				if ("-10".equals(status)) {
					resultStatus = "1";
					errorMsg = StringUtil.null2String(out
							.attributeValue("errorMsg"));
					throw new RuntimeException(errorMsg);
				} else {
					errorCode = status;
					errorMsg = StringUtil.null2String(out
							.attributeValue("errorMsg"));
					throw new RuntimeException("请求" + handOverServiceName
							+ "处理发生异常(" + "ErrorCode:" + errorCode
							+ " ErrorMsg:" + errorMsg + ")！");
				}
			}
		} catch (Exception e) {
			LogFactory.imageFinanceClientError(e.getMessage(), e);
		}
		return resultStatus;
	}

	/**
	 * @description 修改案卷状态标识
	 * @param bean
	 * @return
	 */
	public String updateCaseStatus(CaseStatusBean bean) {
		Element in = DocumentHelper.createElement("In");
		in.addAttribute("status", bean.getStatus());
		List customerList = bean.getCustomerList();
		List businessList = bean.getBusinessList();
		List contractList = bean.getContractList();
		List commonList = bean.getCommonList();
		// Parameters are appended in the order contract, business, customer, then common items,
		// each list in its own iteration order.
		Iterator iterator = contractList.iterator();
		while (iterator.hasNext()) {
			String caseNo = (String) iterator.next();
			Element parameter = in.addElement("Parameter");
			parameter.addAttribute("caseType", DataType.CONTRACT).addAttribute(
					"caseNo", caseNo);
		}
		iterator = businessList.iterator();
		while (iterator.hasNext()) {
			String caseNo = (String) iterator.next();
			Element parameter = in.addElement("Parameter");
			parameter.addAttribute("caseType", DataType.BUSINESS).addAttribute(
					"caseNo", caseNo);
		}
		iterator = customerList.iterator();
		while (iterator.hasNext()) {
			String caseNo = (String) iterator.next();
			Element parameter = in.addElement("Parameter");
			parameter.addAttribute("caseType", DataType.CUSTOMER).addAttribute(
					"caseNo", caseNo);
		}
		iterator = commonList.iterator();
		while (iterator.hasNext()) {
			// Same String[] layout as in handOverCase: index 0 caseType, index 1 caseNo.
			String[] object = (String[]) iterator.next();
			Element parameter = in.addElement("Parameter");
			parameter.addAttribute("caseType", StringUtil
					.null2String(object[0])).addAttribute("caseNo",
					StringUtil.null2String(object[1]));
		}
		return updateCaseStatus(in);
	}

	/**
	 * @description 请求修改案卷状态
	 * @param in 请求参数节点
	 * @return 0:表示成功 -1:表示异常 1:表示已存在
	 */
	private String updateCaseStatus(Element in) {
		String resultStatus = "-1";
		String result = null;
		// 服务错误信息
		String errorMsg = null;
		// 服务出错代码
		String errorCode = null;
		Element out = null;
		try {
			result = ClientService.callWebService(endpointURL, namespace,
					operationName, caseStatusServiceName, user, in);
			out = ClientService.response(result);
			String status = out.attributeValue("status");
			if ("0".equals(status)) {
				resultStatus = "0";
			} else {
				// Same mapping as handOverCase: "0" to "0", "-10" to "1", anything else to "-1".
				if ("-10".equals(status)) {
					resultStatus = "1";
					errorMsg = StringUtil.null2String(out
							.attributeValue("errorMsg"));
					throw new RuntimeException(errorMsg);
				} else {
					errorCode = status;
					errorMsg = StringUtil.null2String(out
							.attributeValue("errorMsg"));
					throw new RuntimeException("请求" + caseStatusServiceName
							+ "处理发生异常(" + "ErrorCode:" + errorCode
							+ " ErrorMsg:" + errorMsg + ")！");
				}
			}
		} catch (Exception e) {
			LogFactory.imageFinanceClientError(e.getMessage(), e);
		}
		return resultStatus;
	}
}
