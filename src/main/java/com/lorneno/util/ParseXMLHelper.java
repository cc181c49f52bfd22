package com.lorneno.util;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

public class ParseXMLHelper {
	/**
	 * 将xml字符串转成Document
	 * 
	 * @param serviceXML
	 *            xml字符串
	 * @return 解析得到的Document，解析失败时为null
	 */
	public static Document parseXML(String serviceXML) {
		// Every failure, including an unsupported feature below, is printed and leaves doc null,
		// so callers must check for null rather than expect an exception.
		Document doc = null;
		try {
			// The three features must be set before read() to apply. With them off, external
			// general and parameter entities are not resolved and no external DTD is fetched, so
			// parsing uses only the given string. If the parser rejects any feature, setFeature
			// throws SAXException and the text is never read.
			SAXReader reader = new SAXReader();
			// 禁止加载外部实体及外部DTD
			reader.setFeature(
					"http://xml.org/sax/features/external-general-entities",
					false);
			reader.setFeature(
					"http://xml.org/sax/features/external-parameter-entities",
					false);
			reader.setFeature(
					"http://apache.org/xml/features/nonvalidating/load-external-dtd",
					false);
			// A null serviceXML makes the StringReader constructor throw NullPointerException,
			// which neither catch block handles.
			doc = reader.read(new StringReader(serviceXML));
		} catch (DocumentException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		}
		return doc;
	}

	/**
	 * 功能:创建Service节点的Document
	 * 
	 * @param serviceName
	 *            服务名称
	 * @return Service节点的Document
	 */
	public static Document createServiceDocument(String serviceName) {
		Document doc = DocumentHelper.createDocument();
		// 设置xml字符编码
		doc.setXMLEncoding("UTF-8");
		// The root is named "Service" with a capital S; getUserElement's path /Service/User
		// matches only this exact case. Children are added in the order User, In, Out, and all
		// start empty.
		Element rootElement = DocumentHelper.createElement("Service");
		rootElement.addAttribute("name", serviceName);
		rootElement.addElement("User");
		rootElement.addElement("In");
		rootElement.addElement("Out");
		doc.setRootElement(rootElement);
		return doc;
	}

	/**
	 * 功能:创建主服务中实现异常捕获的Document.
	 * 
	 * @param serviceName
	 *            服务名称
	 * @param status
	 *            状态
	 * @param errorMsg
	 *            错误信息
	 * @return 创建主服务中实现异常捕获的Document
	 */
	public static Document createExceptionServiceDocument(String serviceName,
			String status, String errorMsg) {
		Document doc = DocumentHelper.createDocument();
		// 设置xml字符编码
		doc.setXMLEncoding("UTF-8");
		Element rootElement = DocumentHelper.createElement("Service");
		rootElement.addAttribute("name", serviceName);

		// Unlike createServiceDocument, no User or In child is created, so getUserElement returns
		// null on this document.
		rootElement.addElement("Out").addAttribute("status", status)
				.addAttribute("errorMsg", errorMsg);

		doc.setRootElement(rootElement);
		return doc;
	}

	/**
	 * 功能:得到不含有element的serviceDocument,如:&lt;service name="?"/>.
	 * 
	 * @param serviceName
	 *            服务名
	 * @return 创建只含有Service节点的XML,如:&lt;service name="ProjectService"/>
	 */
	public static Document createNoElementServiceDocument(String serviceName) {
		Document doc = DocumentHelper.createDocument();
		// 设置xml字符编码
		doc.setXMLEncoding("UTF-8");

		// The root has no children, so getUserElement returns null for this document and callers
		// must add any User, In or Out themselves.
		Element rootElement = DocumentHelper.createElement("Service");
		rootElement.addAttribute("name", serviceName);

		doc.setRootElement(rootElement);
		return doc;
	}

	/**
	 * 功能:创建service节点的document,此document中不含有任何其他elment只有Service节点及name、url两个属性
	 * 
	 * @param serviceName
	 *            服务名
	 * @param url
	 *            url属性值
	 * @return 只含有Service节点的Document
	 */
	public static Document createNoElementServiceDocument(String serviceName,
			String url) {
		Document doc = DocumentHelper.createDocument();
		// 设置xml字符编码
		doc.setXMLEncoding("UTF-8");

		Element rootElement = DocumentHelper.createElement("Service");
		rootElement.addAttribute("name", serviceName);
		rootElement.addAttribute("url", url);
		doc.setRootElement(rootElement);
		return doc;
	}

	/**
	 * 功能:初始化User节点,为其增加属性与属性值
	 * 
	 * @param userId用户编号
	 * @param userName用户名
	 *            称
	 * @param loginToken登录令牌
	 * @param deptId部门编号
	 */
	public static void initUserElement(Element user, String userId,
			String userName, String loginToken, String deptId) {
		// dom4j's addAttribute ignores a null value and removes an existing attribute of that
		// name, so a null argument leaves that attribute out rather than writing an empty one. The
		// same holds for every attribute builder in this class.
		user.addAttribute("userId", userId).addAttribute("userName", userName)
				.addAttribute("loginToken", loginToken).addAttribute("deptId",
						deptId);
	}

    /**
     * 功能:从Service XML中取出User元素。
     * 
     * @param doc
     *            Service Xml的Document对象
     * @return User节点
     */
	public static Element getUserElement(Document doc) {
		// Absolute path: the root must be Service with a direct User child, otherwise the result
		// is null. Only the first matching User is returned.
		return (Element) doc.selectSingleNode("/Service/User");
	}

	/**
	 * 功能:解析出入参数元素集合
	 * 
	 * @param in
	 *            入参节点
	 * @param dirList
	 *            存放Element类型的目录参数<Parameter></Parameter>的List集合
	 * @param docList
	 *            存放Element类型的文档参数<Parameter></Parameter>的List集合
	 * @param fileList
	 *            存放Element类型的源文件参数<Parameter></Parameter>的List集合
	 */
	public static void parseInParametersWithCreateImageDocumentInfo(Element in,
			List dirList, List docList, List fileList) {
		String type = null;
		// Only direct Parameter children of in are examined. Both type and modify compare
		// case-insensitively. Elements with a missing or other type are skipped, and matches are
		// appended to the caller's lists without clearing them.
		List elements = in.selectNodes("Parameter");
		for (Iterator iterator = elements.iterator(); iterator.hasNext();) {
			Element parameter = (Element) iterator.next();
			type = parameter.attributeValue("type");
			if ("dir".equalsIgnoreCase(type)) {
				// A dir parameter is kept only when modify is "true"; any other value, or none,
				// drops it. doc and file parameters have no such filter.
				if ("true".equalsIgnoreCase(parameter
						.attributeValue("modify"))) {
					dirList.add(parameter);
				}
			} else if ("doc".equalsIgnoreCase(type)) {
				docList.add(parameter);
			} else if ("file".equalsIgnoreCase(type)) {
				fileList.add(parameter);
			}
		}
	}

	/**
	 * 功能:创建上传作业需要用到的Parameter元素。
	 * 
	 * @param appId
	 *            应用条线号
	 * @param serverOrgId
	 *            机构号
	 * @param nodeName
	 *            节点名称
	 * @param docId
	 *            文档ID
	 * @param docType
	 *            文档类型
	 * @param docName
	 *            文档名称
	 * @param pageIndex
	 *            页序号
	 * @param fileId
	 *            文件id
	 * @param filePath
	 *            文件路径
	 * @return Parameter元素
	 */
	public static Element createTransSubmitParameter(String appId,
			String serverOrgId, String nodeName, String docId, String docType,
			String docName, String pageIndex, String fileId, String filePath) {
		// No type attribute is written, unlike the createOut* builders, so type-based sorting such
		// as parseInParametersWithCreateImageDocumentInfo ignores this element.
		Element parameter = DocumentHelper.createElement("Parameter");
		parameter.addAttribute("appId", appId).addAttribute("serverOrgId",
				serverOrgId).addAttribute("nodeName", nodeName).addAttribute(
				"docId", docId).addAttribute("docType", docType).addAttribute(
				"docName", docName).addAttribute("pageIndex", pageIndex)
				.addAttribute("fileId", fileId).addAttribute("filePath",
						filePath);
		return parameter;
	}

	/**
	 * 功能:创建分支元素。
	 * 
	 * @param ip
	 *            IP地址字符串
	 * @param webServiceUrl
	 *            提交图像服务端webservice的地址
	 * @param methodName
	 *            提交图像服务端webservice的方法名
	 * @param nameSpace
	 *            提交图像服务端webservice的nameSpace属性
	 * @param jndiFactory
	 *            jndiFactory对应字符串
	 * @param providerUrl
	 *            providerUrl字符串
	 * @param jmsFactory
	 *            jmsFactory字符串
	 * @param userName
	 *            通知图像处理服务器的MessageQueue用户名
	 * @param password
	 *            通知图像处理服务器的MessageQueue密码
	 * @return Branch元素
	 */
	public static Element createBranchElement(String ip, String webServiceUrl,
			String methodName, String nameSpace, String jndiFactory,
			String providerUrl, String jmsFactory, String userName,
			String password) {
		// Same attribute set and order as createChiefElement; only the element name differs.
		// userName and password end up as plain attribute text in the serialized XML.
		Element branch = DocumentHelper.createElement("Branch");
		branch.addAttribute("ip", ip).addAttribute("webServiceUrl",
				webServiceUrl).addAttribute("methodName", methodName)
				.addAttribute("nameSpace", nameSpace).addAttribute(
						"jndiFactory", jndiFactory).addAttribute(
						"providerUrl", providerUrl).addAttribute("jmsFactory",
						jmsFactory).addAttribute("userName", userName)
				.addAttribute("password", password);
		return branch;
	}

	/**
	 * 功能:创建总部元素。
	 * 
	 * @param ip
	 *            IP地址字符串
	 * @param webServiceUrl
	 *            提交图像服务端webservice的地址
	 * @param methodName
	 *            提交图像服务端webservice的方法名
	 * @param nameSpace
	 *            提交图像服务端webservice的nameSpace属性
	 * @param jndiFactory
	 *            jndiFactory对应字符串
	 * @param providerUrl
	 *            providerUrl字符串
	 * @param jmsFactory
	 *            jmsFactory字符串
	 * @param userName
	 *            通知图像处理服务器的MessageQueue用户名
	 * @param password
	 *            通知图像处理服务器的MessageQueue密码
	 * @return Chief元素
	 */
	public static Element createChiefElement(String ip, String webServiceUrl,
			String methodName, String nameSpace, String jndiFactory,
			String providerUrl, String jmsFactory, String userName,
			String password) {
		Element chief = DocumentHelper.createElement("Chief");
		chief.addAttribute("ip", ip).addAttribute("webServiceUrl",
				webServiceUrl).addAttribute("methodName", methodName)
				.addAttribute("nameSpace", nameSpace).addAttribute(
						"jndiFactory", jndiFactory).addAttribute("providerUrl",
						providerUrl).addAttribute("jmsFactory", jmsFactory)
				.addAttribute("userName", userName).addAttribute("password",
						password);
		return chief;
	}

    /**
     * 功能:创建目录信息的出参元素，用于图像初始化控件使用。
     * 
     * @param dirId
     *            目录ID
     * @param dirName
     *            目录名称
     * @param dirDesc
     *            目录描述
     * @param parentDirId
     *            父目录ID
     * @param catalogCode
     *            所属方案模板
     * @param dirNo
     *            目录编号
     * @param treeId
     *            用于维护目录树的树结构ID
     * @param sort
     *            排序字段
     * @return 用于图像初始化控件使用的目录信息Parameter节点
     */
	public static Element createOutDirParameterWithInitializationContorl(
			String dirId, String dirName, String dirDesc, String parentDirId,
			String catalogCode, String dirNo, String treeId, String sort) {
		Element parameter = DocumentHelper.createElement("Parameter");
		// This element carries no modify attribute, so
		// parseInParametersWithCreateImageDocumentInfo would not collect it into its dir list even
		// though type is "dir".
		parameter.addAttribute("type", "dir").addAttribute("dirId", dirId)
				.addAttribute("dirName", dirName).addAttribute("dirDesc",
						dirDesc).addAttribute("parentDirId", parentDirId)
				.addAttribute("catalogCode", catalogCode)
				.addAttribute("dirNo", dirNo).addAttribute("treeId", treeId)
				.addAttribute("sort", sort);
		return parameter;
	}

    /**
     * 功能:创建文档信息的出参元素，用于图像扫描控件使用。
     * 
     * @param docId
     *            文档ID
     * @param docName
     *            文档名称
     * @param statusId
     *            状态
     * @param catalog
     *            存放目录名称(目录树全路径名称)
     * @param parentDirId
     *            存放目录(父目录ID)
     * @param docNo
     *            文档编号
     * @param docType
     *            文档类型
     * @param docTypeName
     *            文档类型名称
     * @param sourceType
     *            文档来源（00=柜面扫描，01=柜面本地影像，02二代终端）
     * @param imageDpi
     *            扫描目录DPI值
     * @param isDocType
     *            是否是图像文档类型目录
     * @param imageAngle
     *            扫描角度
     * @param sort
     *            排序字段
     * @param caseNo
     *            案件编号
     * @param caseType
     *            案件类型
     * @param ownerDept
     *            所属机构ID
     * @param operatorSystem
     *            操作系统ID
     * @param neededphase
     *            所属阶段
     * @param isRequired
     *            是否必须
     * @return 用于图像扫描控件使用的文档信息Parameter元素
     */
	public static Element createOutDocParameterWithInitializationScanContorl(
			String docId, String docName, String statusId, String catalog,
			String parentDirId, String docNo, String docType,
			String docTypeName, String sourceType, String imageDpi,
			String isDocType, String imageAngle, String sort, String caseNo,
			String caseType, String ownerDept, String operatorSystem,
			String neededphase, String isRequired) {
		Element parameter = DocumentHelper.createElement("Parameter");
		// The status goes under attribute statusId. Compared with the view variant, this one
		// writes neededphase and has no pageCount.
		parameter.addAttribute("type", "doc").addAttribute("docId", docId)
				.addAttribute("docName", docName).addAttribute("statusId",
						statusId).addAttribute("catalog", catalog)
				.addAttribute("parentDirId", parentDirId).addAttribute("docNo",
						docNo).addAttribute("docType", docType).addAttribute(
						"docTypeName", docTypeName).addAttribute("sourceType",
						sourceType).addAttribute("imageDpi", imageDpi)
				.addAttribute("isDocType", isDocType).addAttribute(
						"imageAngle", imageAngle).addAttribute("sort", sort)
				.addAttribute("caseNo", caseNo).addAttribute("caseType",
						caseType).addAttribute("ownerDept", ownerDept)
				.addAttribute("operatorSystem", operatorSystem).addAttribute(
						"neededphase", neededphase).addAttribute("isRequired",
						isRequired);
		return parameter;
	}

    /**
     * 功能:创建文档信息的出参元素，用于图像查看控件使用。
     * 
     * @param docId
     *            文档ID
     * @param docName
     *            文档名称
     * @param statusId
     *            状态
     * @param catalog
     *            存放目录名称(目录树全路径名称)
     * @param parentDirId
     *            存放目录(父目录ID)
     * @param docNo
     *            文档编号
     * @param docType
     *            文档类型
     * @param docTypeName
     *            文档类型名称
     * @param sourceType
     *            文档来源（00=柜面扫描，01=柜面本地影像，02二代终端）
     * @param imageDpi
     *            扫描目录DPI值
     * @param isDocType
     *            是否是图像文档类型目录
     * @param imageAngle
     *            扫描角度
     * @param pageCount
     *            页数
     * @param sort
     *            排序字段
     * @param caseNo
     *            案件编号
     * @param caseType
     *            案件类型
     * @param ownerDept
     *            所属机构ID
     * @param operatorSystem
     *            操作系统ID
     * @param isRequired
     *            是否必须
     * @return 用于图像查看控件使用的文档信息Parameter元素
     */
	public static Element createOutDocParameterWithInitializationViewContorl(
			String docId, String docName, String statusId, String catalog,
			String parentDirId, String docNo, String docType,
			String docTypeName, String sourceType, String imageDpi,
			String isDocType, String imageAngle, String pageCount, String sort,
			String caseNo, String caseType, String ownerDept,
			String operatorSystem, String isRequired) {
		Element parameter = DocumentHelper.createElement("Parameter");
		// Compared with the scan variant, this adds pageCount and drops neededphase.
		parameter.addAttribute("type", "doc").addAttribute("docId", docId)
				.addAttribute("docName", docName).addAttribute("statusId",
						statusId).addAttribute("catalog", catalog)
				.addAttribute("parentDirId", parentDirId).addAttribute("docNo",
						docNo).addAttribute("docType", docType).addAttribute(
						"docTypeName", docTypeName).addAttribute("sourceType",
						sourceType).addAttribute("imageDpi", imageDpi)
				.addAttribute("isDocType", isDocType).addAttribute(
						"imageAngle", imageAngle).addAttribute("pageCount",
						pageCount).addAttribute("sort", sort).addAttribute(
						"caseNo", caseNo).addAttribute("caseType", caseType)
				.addAttribute("ownerDept", ownerDept).addAttribute(
						"operatorSystem", operatorSystem).addAttribute(
						"isRequired", isRequired);
		return parameter;
	}

    /**
     * 功能:创建文档信息的出参元素，用于取文档id使用。
     * 
     * @param dataType
     *            资料类别：b-业务、c-客户、a-案件、e-参与方、d-附件
     * @param dataId
     *            资料编号
     * @param docId
     *            文档ID
     * @param docName
     *            文档名称
     * @param statusId
     *            状态
     * @param catalog
     *            存放目录名称(目录树全路径名称)
     * @param parentDirId
     *            存放目录(父目录ID)
     * @param docNo
     *            文档编号
     * @param docType
     *            文档类型
     * @param docTypeName
     *            文档类型名称
     * @param sourceType
     *            文档来源（00=柜面扫描，01=柜面本地影像，02二代终端）
     * @param imageDpi
     *            扫描目录DPI值
     * @param isDocType
     *            是否是图像文档类型目录
     * @param imageAngle
     *            扫描角度
     * @param pageCount
     *            页数
     * @param sort
     *            排序字段
     * @return 用于查阅控件使用的文档信息Parameter元素
     */
	public static Element createOutDocParameterGetImageDocumentId(
			String dataType, String dataId, String docId, String docName,
			String statusId, String catalog, String parentDirId, String docNo,
			String docType, String docTypeName, String sourceType,
			String imageDpi, String isDocType, String imageAngle,
			String pageCount, String sort) {
		Element parameter = DocumentHelper.createElement("Parameter");
		// The status is written under the name "stautsId", not "statusId" as in the scan and view
		// builders, so readers of this element must look it up under this spelling. dataType and
		// dataId appear only here, and the case and owner attributes are not written.
		parameter.addAttribute("type", "doc").addAttribute("dataType", dataType)
				.addAttribute("dataId", dataId).addAttribute("docId", docId)
				.addAttribute("docName", docName).addAttribute("stautsId",
						statusId).addAttribute("catalog", catalog)
				.addAttribute("parentDirId", parentDirId).addAttribute("docNo",
						docNo).addAttribute("docType", docType).addAttribute(
						"docTypeName", docTypeName).addAttribute("sourceType",
						sourceType).addAttribute("imageDpi", imageDpi)
				.addAttribute("isDocType", isDocType).addAttribute(
						"imageAngle", imageAngle).addAttribute("pageCount",
						pageCount).addAttribute("sort", sort);
		return parameter;
	}

    /**
     * 功能:创建文件信息的出参元素，用于图像查看控件使用。
     * 
     * @param docId
     *            文档ID
     * @param fileId
     *            文件ID
     * @param fileName
     *            文件名
     * @param pageIndex
     *            页序号
     * @param cmFileId
     *            附件id
     * @param imageDpi
     *            DPI值
     * @param imageAngle
     *            角度（0,90,180,270）
     * @param comment
     *            批注
     * @param operatorId
     *            用户id
     * @param operatorName
     *            用户名
     * @param operatorDept
     *            操作机构
     * @param operatorSystem
     *            操作系统
     * @return 用于图像查看控件使用的文件信息Parameter元素
     */
	public static Element createOutFileParameterWithInitializationViewContorl(
			String docId, String fileId, String fileName, String pageIndex,
			String cmFileId, String imageDpi, String imageAngle,
			String comment, String operatorId, String operatorName,
			String operatorDept, String operatorSystem) {
		Element parameter = DocumentHelper.createElement("Parameter");
		// type "file" routes this element into the file list of
		// parseInParametersWithCreateImageDocumentInfo.
		parameter.addAttribute("type", "file").addAttribute("docId", docId)
				.addAttribute("fileId", fileId).addAttribute("fileName",
						fileName).addAttribute("pageIndex", pageIndex)
				.addAttribute("cmFileId", cmFileId).addAttribute("imageDpi",
						imageDpi).addAttribute("imageAngle", imageAngle)
				.addAttribute("comment", comment).addAttribute("operatorId",
						operatorId).addAttribute("operatorName", operatorName)
				.addAttribute("operatorDept", operatorDept).addAttribute(
						"operatorSystem", operatorSystem);
		return parameter;
	}

    /**
     * 功能:从Service XML中解析得到"customer"型Parameter元素的id属性,从而得到收缩后的Customer元数据ID的List集合
     * 
     * @param in
     *            Service XML中的In节点
     * @return Customer元数据ID的List集合
     */
	public static List getInCustomerIds(Element in) {
		List customerList = new ArrayList();
		// The XPath predicate matches dataType exactly and case-sensitively, whereas
		// parseInBusiness and its siblings use equalsIgnoreCase. A parameter with
		// dataType="Customer" is collected there but not here. A matching Parameter without id
		// contributes null.
		List elements = in.selectNodes("Parameter[@dataType='customer']");
		for (Iterator iterator = elements.iterator(); iterator.hasNext();) {
			Element element = (Element) iterator.next();
			customerList.add(element.attributeValue("id"));
		}
		return customerList;
	}

	/**
	 * 功能:从Service XML中解析得到"afterloan"型Parameter元素的id属性,从而得到收缩后的Afterloan元数据ID的List集合
	 * 
	 * @param in
	 *            Service XML中的In节点
	 * @return Afterloan元数据ID的List集合
	 */
	public static List getInAfterloanIds(Element in) {
		List afterloanList = new ArrayList();
		// Same exact, case-sensitive match as getInCustomerIds; ids keep document order.
		List elements = in.selectNodes("Parameter[@dataType='afterloan']");
		for (Iterator iterator = elements.iterator(); iterator.hasNext();) {
			Element element = (Element) iterator.next();
			afterloanList.add(element.attributeValue("id"));
		}
		return afterloanList;
	}

    /**
     * 功能:从Service XML中解析得到"business"型Parameter元素的id属性,从而得到收缩后的Business元数据ID的List集合
     * 
     * @param in
     *            Service XML中的In节点
     * @return Business元数据ID的List集合
     */
	public static List getInBusinessIds(Element in) {
		List businessList = new ArrayList();
		// Same exact, case-sensitive match as getInCustomerIds; ids keep document order.
		List elements = in.selectNodes("Parameter[@dataType='business']");
		for (Iterator iterator = elements.iterator(); iterator.hasNext();) {
			Element element = (Element) iterator.next();
			businessList.add(element.attributeValue("id"));
		}
		return businessList;
	}

	/**
	 * 功能:解析出业务阶段的参数
	 * 
	 * @param in
	 * @param customerList
	 * @param businessList
	 * @param contractList
	 * @param guarantyList
	 * @param afterloanList
	 */
	public static void parseInBusiness(Element in, List customerList,
			List businessList, List contractList, List guarantyList,
			List afterloanList) {
		// A single pass over the direct Parameter children, routed by dataType with case ignored.
		// Unknown or missing dataType is skipped. Ids are appended in document order, so lists
		// passed in non-empty keep their earlier entries, and a missing id adds null.
		List elements = in.selectNodes("Parameter");
		for (Iterator iterator = elements.iterator(); iterator.hasNext();) {
			Element parameter = (Element) iterator.next();
			String dataType = parameter.attributeValue("dataType");
			if ("customer".equalsIgnoreCase(dataType)) {
				customerList.add(parameter.attributeValue("id"));
			} else if ("business".equalsIgnoreCase(dataType)) {
				businessList.add(parameter.attributeValue("id"));
			} else if ("contract".equalsIgnoreCase(dataType)) {
				contractList.add(parameter.attributeValue("id"));
			} else if ("guaranty".equalsIgnoreCase(dataType)) {
				guarantyList.add(parameter.attributeValue("id"));
			} else if ("afterloan".equalsIgnoreCase(dataType)) {
				afterloanList.add(parameter.attributeValue("id"));
			}
		}
	}

    /**
     * 功能:从Service XML中解析得到"contract"型Parameter元素的id属性,从而得到收缩后的Contract元数据ID的List集合
     * 
     * @param in
     *            Service XML中的In节点
     * @return Contract元数据ID的List集合
     */
	public static List getInContractIds(Element in) {
		List contractList = new ArrayList();
		// Same exact, case-sensitive match as getInCustomerIds; ids keep document order.
		List elements = in.selectNodes("Parameter[@dataType='contract']");
		for (Iterator iterator = elements.iterator(); iterator.hasNext();) {
			Element element = (Element) iterator.next();
			contractList.add(element.attributeValue("id"));
		}
		return contractList;
	}

	/**
	 * 功能:解析出合同阶段的参数
	 * 
	 * @param in
	 * @param customerList
	 * @param contractList
	 * @param guarantyList
	 */
	public static void parseInContract(Element in, List customerList,
			List contractList, List guarantyList) {
		// Same routing as parseInBusiness, but only customer, contract and guaranty are collected;
		// business and afterloan parameters are skipped here.
		List elements = in.selectNodes("Parameter");
		for (Iterator iterator = elements.iterator(); iterator.hasNext();) {
			Element parameter = (Element) iterator.next();
			String dataType = parameter.attributeValue("dataType");
			if ("customer".equalsIgnoreCase(dataType)) {
				customerList.add(parameter.attributeValue("id"));
			} else if ("contract".equalsIgnoreCase(dataType)) {
				contractList.add(parameter.attributeValue("id"));
			} else if ("guaranty".equalsIgnoreCase(dataType)) {
				guarantyList.add(parameter.attributeValue("id"));
			}
		}
	}

    /**
     * 功能:从Service XML中解析得到"guaranty"型Parameter元素的id属性,从而得到收缩后的Guaranty元数据ID的List集合
     * 
     * @param in
     *            Service XML中的In节点
     * @return Guaranty元数据ID的List集合
     */
	public static List getInGuarantyIds(Element in) {
		List guarantyList = new ArrayList();
		// Same exact, case-sensitive match as getInCustomerIds; ids keep document order.
		List elements = in.selectNodes("Parameter[@dataType='guaranty']");
		for (Iterator iterator = elements.iterator(); iterator.hasNext();) {
			Element element = (Element) iterator.next();
			guarantyList.add(element.attributeValue("id"));
		}
		return guarantyList;
	}

	/**
	 * 功能:解析出质押品阶段的参数
	 * 
	 * @param in
	 * @param customerList
	 * @param guarantyList
	 */
	public static void parseInGuaranty(Element in, List customerList,
			List guarantyList) {
		// Only customer and guaranty are collected; every other dataType is skipped.
		List elements = in.selectNodes("Parameter");
		for (Iterator iterator = elements.iterator(); iterator.hasNext();) {
			Element parameter = (Element) iterator.next();
			String dataType = parameter.attributeValue("dataType");
			if ("customer".equalsIgnoreCase(dataType)) {
				customerList.add(parameter.attributeValue("id"));
			} else if ("guaranty".equalsIgnoreCase(dataType)) {
				guarantyList.add(parameter.attributeValue("id"));
			}
		}
	}

	/**
	 * 功能:创建用于获得图像权限的入参元素
	 * 
	 * @param docTypeId
	 *            权限点
	 * @param bizStepId
	 *            阶段号
	 * @param operateType
	 *            操作类型[0 申请,1 终止,2 权限检查(不上锁)]
	 * @return Parameter元素
	 */
	public static Element createInParameterWithPermissionsVerification(
			String docTypeId, String bizStepId, String operateType) {
		Element parameter = DocumentHelper.createElement("Parameter");
		parameter.addAttribute("docTypeId", docTypeId).addAttribute("bizStepId",
				bizStepId).addAttribute("operateType", operateType);
		return parameter;
	}

	/**
	 * 功能:创建字段模板信息的出参Parameter元素
	 */
	public static Element createOutParameterWithGetFieldTemplateInfo(
			String fieldId, String fieldName, String pageIndex,
			String turnAngle, String zoneLeft, String zoneTop, String width,
			String height, String docType, String rootName,
			String customerZoneCode) {
		Element parameter = DocumentHelper.createElement("Parameter");
		// No type attribute is written, so the type-based sorting in
		// parseInParametersWithCreateImageDocumentInfo skips this element.
		parameter.addAttribute("fieldId", fieldId).addAttribute("fieldName",
				fieldName).addAttribute("pageIndex", pageIndex).addAttribute(
				"turnAngle", turnAngle).addAttribute("zoneLeft", zoneLeft)
				.addAttribute("zoneTop", zoneTop).addAttribute("width", width)
				.addAttribute("height", height).addAttribute("docType", docType)
				.addAttribute("rootName", rootName).addAttribute(
						"customerZoneCode", customerZoneCode);
		return parameter;
	}

	/**
	 * 功能:创建Out节点的status和errorMsg这两个属性
	 * 
	 * @param out
	 * @param status
	 *            情况的状态"0 －正确 ，1 －错误（官方给出错误代码表，里面有错误代码定义），2 －警告。
	 *            说明：代码为数值型，弹出对话框提示msg属性内容，状态1时要求将程序的共享资源释放，终止后续处理；状态2时只显示提示信息
	 * @param errorMsg
	 *            信息提示
	 */
	public static void createOutReturnAttribute(Element out, String status,
			String errorMsg) {
		// addAttribute replaces an attribute of the same name, so calling this again overwrites
		// the previous status and message. A null argument removes that attribute instead.
		out.addAttribute("status", status);
		out.addAttribute("errorMsg", errorMsg);
	}

    /**
     * 创建application元素，appId取自配置项application
     * 
     * @return Application元素
     */
	public static Element createApplicationElement() {
		// The property is read on every call rather than cached. If it yields null, the appId
		// attribute is omitted from the element.
		String appId = PropertiesHelper.getPropertyValue("application");
		Element app = DocumentHelper.createElement("Application");
		app.addAttribute("appId", appId);
		return app;
	}

	/**
	 * 创建内部调用的application的元素
	 * 
	 * @param appId
	 * @return Application元素
	 */
	public static Element createApplicationElement(String appId) {
		Element app = DocumentHelper.createElement("Application");
		app.addAttribute("appId", appId);
		return app;
	}

	public static void main(String[] args) {
		try {
			// getUserElement finds User only because createServiceDocument created it.
			// initUserElement changes that element in place, so both printouts show the new
			// attributes.
			Document doc = ParseXMLHelper.createServiceDocument("TestService");
			// 初始化User
			Element user = ParseXMLHelper.getUserElement(doc);
			ParseXMLHelper.initUserElement(user, "userId", "userName",
					"loginToken", "deptId");
			System.out.println("user:" + user.asXML());
			System.out.println("service:" + doc.asXML());
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

}
