/*
 * Integration tests for ManageCaseInstanceClient against a local HTTP service. The service is
 * launched from stubs/ImageCaseServiceStub.java as a separate java process on the endpointURL
 * port. The process starts once before all tests and is destroyed after them. It keeps cases in
 * memory for its whole life, so tests use distinct finance ids to stay out of each other's way.
 * The client's string answers are checked: 0 on success, 1 for a repeated create, and -1 for an
 * unknown delete or an unreachable service.
 */
package com.lorneno.webservice.client.impl;

import static org.junit.Assert.assertEquals;

import com.lorneno.util.PropertiesHelper;
import com.lorneno.webservice.client.CaseStatusBean;
import com.lorneno.webservice.client.FinanceCaseInfo;
import com.lorneno.webservice.client.HandOverCaseBean;

import java.io.File;
import java.net.Socket;
import java.net.URL;
import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * <p>
 * Title: 文档案卷管理调度服务客户端测试(对stubs/中的替身服务)
 * </p>
 */
public class ManageCaseInstanceClientTest {

	/**
	 * Shared by setUp, tearDown and the offline test, which stops the process and starts a new
	 * one.
	 */
	private static Process stub;

	private static int port() throws Exception {
		// Taking the port from endpointURL makes the process listen exactly where the client
		// sends.
		return new URL(PropertiesHelper.getPropertyValue("endpointURL")).getPort();
	}

	private static void startStub() throws Exception {
		// Runs the source file directly through the current JDK's java launcher. Its output and
		// errors are appended to target/stub.log.
		stub = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
				"stubs/ImageCaseServiceStub.java", String.valueOf(port()))
				.redirectErrorStream(true)
				.redirectOutput(ProcessBuilder.Redirect.appendTo(new File("target/stub.log")))
				.start();
		// Polls for up to 60 seconds, every 200 ms, until a TCP connection to the port succeeds.
		// The probe socket is closed at once by try-with-resources.
		for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end;) {
			try (Socket socket = new Socket("localhost", port())) {
				return;
			} catch (Exception e) {
				// Fails at once if the process has already exited, instead of waiting out the full
				// minute.
				if (!stub.isAlive()) {
					throw new IllegalStateException("stand-in exited, see target/stub.log");
				}
				Thread.sleep(200);
			}
		}
		throw new IllegalStateException("stand-in did not start, see target/stub.log");
	}

	@BeforeClass
	public static void setUp() throws Exception {
		startStub();
	}

	@AfterClass
	public static void tearDown() throws Exception {
		stub.destroy();
		// Waiting for the process to end keeps a following startStub from racing with the old
		// process for the port.
		stub.waitFor();
	}

	private static ManageCaseInstanceClient client() {
		return new ManageCaseInstanceClient(InitialControlClientTest.user());
	}

	private static FinanceCaseInfo finance(String financeId) {
		FinanceCaseInfo finance = new FinanceCaseInfo();
		finance.setCustomerId("T7201");
		finance.setCustomerName("T7201");
		finance.setFinanceId(financeId);
		finance.setFinanceType("666666");
		return finance;
	}

	@Test
	public void createAnswersZeroThenOneForTheSameCase() {
		ManageCaseInstanceClient client = client();
		// The same finance id is created twice, giving first 0 and then 1. The second call uses
		// the overload that also takes a name.
		assertEquals("0", client.createFinanceCaseInstance(finance("HT-CREATE")));
		assertEquals("1", client.createFinanceCaseInstance(finance("HT-CREATE"), "别名"));
	}

	@Test
	public void deleteAnswersZeroForAKeptCaseAndMinusOneForAnUnknownOne() {
		ManageCaseInstanceClient client = client();
		assertEquals("0", client.createFinanceCaseInstance(finance("HT-DELETE")));
		assertEquals("0", client.deleteFinanceCaseInstance("HT-DELETE"));
		// The second delete of the same id finds nothing kept and must give -1.
		assertEquals("-1", client.deleteFinanceCaseInstance("HT-DELETE"));
	}

	@Test
	public void handOverCaseAnswersZero() {
		HandOverCaseBean bean = new HandOverCaseBean();
		bean.setManagerId("M001");
		bean.setManagerOrgId("01120");
		bean.setHandOverType("1");
		bean.setCustomerList(Arrays.asList("T7201"));
		// Each commonList entry is a two-element String array, here 'finance' and a finance id.
		bean.setCommonList(Arrays.asList(new Object[] { new String[] { "finance", "HT00002" } }));
		assertEquals("0", client().handOverCase(bean));
	}

	@Test
	public void updateCaseStatusAnswersZero() {
		CaseStatusBean bean = new CaseStatusBean();
		bean.setStatus("2");
		bean.setContractList(Arrays.asList("K001"));
		bean.setCommonList(Arrays.asList(new Object[] { new String[] { "finance", "HT00002" } }));
		assertEquals("0", client().updateCaseStatus(bean));
	}

	@Test
	public void callWithNothingListeningAnswersMinusOne() throws Exception {
		// Stops the server so nothing listens on the port. The finally block starts it again so
		// the tests that run later still reach it.
		tearDown();
		try {
			assertEquals("-1", client().createFinanceCaseInstance(finance("HT-OFFLINE")));
		} finally {
			startStub();
		}
	}
}
