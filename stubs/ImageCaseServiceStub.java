/*
 * Stand-in for the image case management web service (another program, not part of this project).
 * It answers the SOAP 1.1 calls that ClientService sends through Axis 1.4: the Body holds one
 * operation element whose one string argument is the request <Service> document, and the answer's
 * return element holds, as xsd:string, a <Service> document with an <Out status errorMsg/> child.
 * Cases, managers and statuses are kept in memory while it runs; one line is printed a request.
 *
 * Start (JDK only, no build): java stubs/ImageCaseServiceStub.java [port]
 * The port defaults to 18089, the one of endpointURL in src/main/resources/ImageFinanceClient.properties.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.io.StringReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Each HTTP request on any path is read as a SOAP envelope whose first Body element names the
 * operation, and that element's first child's text is parsed as a <Service> document that serve
 * dispatches by its name attribute. Cases are keyed caseType:caseNo. A create for a key already
 * kept gives status -10, while a delete of an unknown key, any other operateType, or any other
 * service name gives 1. Handover and status calls overwrite managers or statuses for every
 * Parameter without checking that the case exists. Any exception while reading or serving becomes
 * status 1 carrying the exception text, still sent as HTTP 200 in an <opName>Response element that
 * echoes the request operation's namespace.
 */
public class ImageCaseServiceStub {

	private static final String SOAP_ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	private static final Map<String, String> cases = new HashMap<>();// caseType:caseNo -> 案卷信息
	private static final Map<String, String> managers = new HashMap<>();// caseType:caseNo -> 经办人
	private static final Map<String, String> statuses = new HashMap<>();// caseType:caseNo -> 状态

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 18089;
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", ImageCaseServiceStub::handle);
		server.start();
		System.out.println("image case service stand-in listening on http://localhost:" + port + "/");
	}

	private static void handle(HttpExchange exchange) {
		String opNamespace = "";
		String opName = "service";
		String answer;
		try {
			Element body = (Element) parse(new InputSource(exchange.getRequestBody()))
					.getElementsByTagNameNS(SOAP_ENV, "Body").item(0);
			Element operation = firstChild(body, null);
			opNamespace = operation.getNamespaceURI() == null ? "" : operation.getNamespaceURI();
			opName = operation.getLocalName();
			String requestXML = firstChild(operation, null).getTextContent();
			answer = serve(parse(new InputSource(new StringReader(requestXML))));
		} catch (Exception e) {
			System.out.println("unreadable request -> 1 (" + e + ")");
			answer = out("", "1", "请求无法解析: " + e);
		}
		String soap = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><soapenv:Envelope xmlns:soapenv=\""
				+ SOAP_ENV + "\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\""
				+ " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"><soapenv:Body>"
				+ "<ns1:" + opName + "Response soapenv:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\""
				+ " xmlns:ns1=\"" + escape(opNamespace) + "\"><return xsi:type=\"xsd:string\">"
				+ escape(answer) + "</return></ns1:" + opName + "Response></soapenv:Body></soapenv:Envelope>";
		try {
			byte[] bytes = soap.getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
			exchange.sendResponseHeaders(200, bytes.length);
			try (OutputStream os = exchange.getResponseBody()) {
				os.write(bytes);
			}
		} catch (Exception e) {
			System.out.println("answer not sent: " + e);
		}
	}

	/**
	 * Serves one request document and returns the answer document; every status comes from what is
	 * kept.
	 */
	private static String serve(Document request) {
		Element service = request.getDocumentElement();
		String name = service.getAttribute("name");
		Element in = firstChild(service, "In");
		String userId = firstChild(service, "User").getAttribute("userId");
		NodeList parameters = in.getElementsByTagName("Parameter");
		String status = "0";
		String errorMsg = "";
		String operation;
		StringBuilder line = new StringBuilder();
		if ("ManageCaseInstanceService".equals(name)) {
			operation = in.getAttribute("operateType");
			Element parameter = (Element) parameters.item(0);
			String key = parameter.getAttribute("caseType") + ":" + parameter.getAttribute("caseNo");
			line.append(key);
			if ("create".equals(operation)) {
				if (cases.containsKey(key)) {
					status = "-10";
					errorMsg = "案卷" + key + "已存在";
				} else {
					String kept = "customerId=" + in.getAttribute("customerId") + " busiType="
							+ parameter.getAttribute("busiType") + " name="
							+ parameter.getAttribute("name") + " userId=" + userId;
					cases.put(key, kept);
					line.append(" (").append(kept).append(")");
				}
			} else if ("delete".equals(operation)) {
				if (cases.remove(key) == null) {
					status = "1";
					errorMsg = "案卷" + key + "不存在";
				}
			} else {
				status = "1";
				errorMsg = "不支持的操作类型: " + operation;
			}
		} else if ("HandOverCaseService".equals(name) || "CaseStatusService".equals(name)) {
			boolean handOver = "HandOverCaseService".equals(name);
			operation = handOver ? "handOver to " + in.getAttribute("mgrId") : "status "
					+ in.getAttribute("status");
			String value = handOver ? in.getAttribute("mgrId") + "/" + in.getAttribute("mgrOrgId")
					+ "/" + in.getAttribute("handOverType") : in.getAttribute("status");
			for (int i = 0; i < parameters.getLength(); i++) {
				Element parameter = (Element) parameters.item(i);
				String key = parameter.getAttribute("caseType") + ":" + parameter.getAttribute("caseNo");
				(handOver ? managers : statuses).put(key, value);
				line.append(i == 0 ? "" : ",").append(key);
			}
		} else {
			operation = "-";
			status = "1";
			errorMsg = "不支持的服务: " + name;
		}
		System.out.println(name + " " + operation + " " + line + " -> " + status);
		return out(name, status, errorMsg);
	}

	private static String out(String serviceName, String status, String errorMsg) {
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Service name=\"" + escape(serviceName)
				+ "\"><Out status=\"" + status + "\" errorMsg=\"" + escape(errorMsg) + "\"/></Service>";
	}

	private static Document parse(InputSource xml) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		return factory.newDocumentBuilder().parse(xml);
	}

	/** The first child element, or the first one with the given local name. */
	private static Element firstChild(Element parent, String name) {
		for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element && (name == null || name.equals(node.getLocalName()))) {
				return (Element) node;
			}
		}
		throw new IllegalArgumentException("no " + (name == null ? "child" : name) + " in "
				+ parent.getNodeName());
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;");
	}
}
