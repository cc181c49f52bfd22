/*
 * Sends XML requests to a web service through Apache Axis and reads the replies. The overload
 * taking user and in elements wraps them, with an application element, into a service document.
 * The Document overload serializes a ready document. Both delegate to the String overload, which
 * performs the actual call. response pulls the Out element from a reply string, whose status
 * attribute the callers then inspect.
 */
package com.lorneno.webservice.client;

import com.lorneno.common.TokenHelper;
import com.lorneno.util.LogFactory;
import com.lorneno.util.ParseXMLHelper;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import org.apache.axis.client.Call;
import org.apache.axis.client.Service;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * <p>
 * Title: 客户端服务
 * </p>
 */
public class ClientService {

	/**
	 * Axis Service shared by all calls in this class; each request asks it for a fresh Call and
	 * sets endpoint and operation on that Call only.
	 */
	private static Service service = new Service();

	/**
	 * @description 生成用户信息节点
	 * @param userInfo 操作人信息
	 * @return
	 */
	public static Element createUserElement(OperateUserInfo userInfo) {
		Element user = DocumentHelper.createElement("User");
		// loginToken is derived by TokenHelper from userId and deptId, so the element must be
		// rebuilt if either changes; the chain works because addAttribute returns the element
		// itself.
		user.addAttribute("userId", userInfo.getUserId()).addAttribute("userName",
				userInfo.getUserName()).addAttribute("deptId",
				userInfo.getDeptId()).addAttribute("loginToken",
				TokenHelper.getTokenString(userInfo.getUserId(),
						userInfo.getDeptId())).addAttribute("roleId",
				userInfo.getRoleId()).addAttribute("bizStep",
				userInfo.getBizStep());
		return user;
	}

	/**
	 * @description 获取响应文档Out节点
	 * @param result
	 * @return
	 */
	public static Element response(String result) {
		Document doc = ParseXMLHelper.parseXML(result);
		// selectSingleNode returns null when the root has no Out child, so callers that read
		// attributes from the result get a NullPointerException on such replies.
		return (Element) doc.getRootElement().selectSingleNode("Out");
	}

	/**
	 * @description 调用WebService服务接口
	 * @param endpointURL 服务地址
	 * @param namespace 命名空间
	 * @param operationName 操作名称
	 * @param serviceName 服务名称
	 * @param user 用户信息
	 * @param in 参数
	 * @return
	 * @throws Exception
	 * @throws RemoteException
	 * @throws MalformedURLException
	 * @throws ServiceException
	 */
	public static String callWebService(String endpointURL, String namespace,
			String operationName, String serviceName, Element user, Element in)
			throws Exception {
		String result = "";
		try {
			Document doc = ParseXMLHelper.createNoElementServiceDocument(serviceName);
			Element root = doc.getRootElement();
			// The caller's user element is cloned because a dom4j element can belong to only one
			// parent and the clients reuse one user element for every request; in is added as is,
			// so it must not already have a parent.
			root.add((Element) user.clone());
			root.add(ParseXMLHelper.createApplicationElement());
			root.add(in);
			String requestXML = doc.asXML();
			result = callWebService(endpointURL, namespace, operationName,
					requestXML);
		} catch (ServiceException e) {
			LogFactory.imageFinanceClientError("创建服务出错:", e);
			throw e;
		} catch (MalformedURLException e) {
			LogFactory.imageFinanceClientError("url地址出错:", e);
			throw e;
		} catch (RemoteException e) {
			LogFactory.imageFinanceClientError("远程调用服务出错:", e);
			throw e;
		} catch (Exception e) {
			// The specific catches above only choose the log message; every exception is rethrown
			// unchanged.
			LogFactory.imageFinanceClientError("请求" + endpointURL + "发生异常!", e);
			throw e;
		}
		return result;
	}

	/**
	 * @description 调用WebService服务接口
	 * @param endpointURL 服务地址
	 * @param namespace 命名空间
	 * @param operationName 操作名称
	 * @param doc 参数
	 * @return
	 * @throws Exception
	 */
	public static String callWebService(String endpointURL, String namespace,
			String operationName, Document doc) throws Exception {
		String result = "";
		try {
			String requestXML = doc.asXML();
			result = callWebService(endpointURL, namespace, operationName,
					requestXML);
		} catch (ServiceException e) {
			LogFactory.imageFinanceClientError("创建服务出错:", e);
			throw e;
		} catch (MalformedURLException e) {
			LogFactory.imageFinanceClientError("url地址出错:", e);
			throw e;
		} catch (RemoteException e) {
			LogFactory.imageFinanceClientError("远程调用服务出错:", e);
			throw e;
		} catch (Exception e) {
			LogFactory.imageFinanceClientError("请求" + endpointURL + "发生异常!", e);
			throw e;
		}
		return result;
	}

	/**
	 * @description 调用WebService服务接口
	 * @param endpointURL 服务地址
	 * @param namespace 命名空间
	 * @param operationName 操作名称
	 * @param requestXML 请求参数
	 * @return
	 * @throws Exception
	 * @throws RemoteException
	 * @throws MalformedURLException
	 * @throws ServiceException
	 */
	public static String callWebService(String endpointURL, String namespace,
			String operationName, String requestXML) throws Exception {
		long time = System.currentTimeMillis();
		String result = "";
		try {
			Call call = (Call) service.createCall();
			call.setTargetEndpointAddress(new URL(endpointURL));
			call.setOperationName(new QName(namespace, operationName));
			// The whole request document travels as one string argument, and the reply is cast to
			// String.
			result = (String) call.invoke(new Object[] { requestXML });
		} catch (ServiceException e) {
			LogFactory.imageFinanceClientError("创建服务出错:", e);
			throw e;
		} catch (MalformedURLException e) {
			LogFactory.imageFinanceClientError("url地址出错:", e);
			throw e;
		} catch (RemoteException e) {
			LogFactory.imageFinanceClientError("远程调用服务出错:", e);
			throw e;
		} catch (Exception e) {
			LogFactory.imageFinanceClientError("请求" + endpointURL + "发生异常!", e);
			throw e;
		}
		// Elapsed time is logged only after a successful call, since each catch above rethrows.
		time = System.currentTimeMillis() - time;
		LogFactory.imageFinanceClientDebug("请求" + endpointURL + "耗时:" + time
				+ "(毫秒)");
		return result;
	}
}
