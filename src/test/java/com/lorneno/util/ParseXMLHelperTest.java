/*
 * Unit tests for ParseXMLHelper. They cover a malformed service string and the sorting of an In
 * element's Parameter children into lists by type or dataType. Each test builds the In element
 * from inline markup with in() and passes lists the caller owns. The helper fills those lists, and
 * the test then checks their contents in document order.
 */
package com.lorneno.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.junit.Test;

/**
 * <p>
 * Title: ParseXMLHelper测试
 * </p>
 */
public class ParseXMLHelperTest {

	/**
	 * Wraps the given Parameter markup in an In root and returns that root. It throws if the
	 * markup is not well-formed XML.
	 */
	private static Element in(String parameters) throws Exception {
		return DocumentHelper.parseText("<In>" + parameters + "</In>").getRootElement();
	}

	@Test
	public void parseXMLGivesNullOnBadInput() {
		// The Out element is never closed, so the text is not well-formed. parseXML is expected to
		// answer null here rather than throw.
		assertNull(ParseXMLHelper.parseXML("<Service><Out></Service>"));
	}

	@Test
	public void imageDocumentParametersAreSortedByType() throws Exception {
		// Only d1, the dir with modify='TRUE', is expected in dirList. 'Doc' with a capital D
		// still lands in docList, while 'other' and the Parameter without a type go to no list.
		Element in = in("<Parameter type='dir' modify='TRUE' dirId='d1'/>"
				+ "<Parameter type='dir' dirId='d2'/>"
				+ "<Parameter type='Doc' docId='c1'/>"
				+ "<Parameter type='file' fileId='f1'/>"
				+ "<Parameter type='other'/><Parameter/>");
		List dirList = new ArrayList();
		List docList = new ArrayList();
		List fileList = new ArrayList();
		ParseXMLHelper.parseInParametersWithCreateImageDocumentInfo(in, dirList, docList,
				fileList);
		assertEquals(1, dirList.size());
		assertEquals("d1", ((Element) dirList.get(0)).attributeValue("dirId"));
		assertEquals(1, docList.size());
		assertEquals("c1", ((Element) docList.get(0)).attributeValue("docId"));
		assertEquals(1, fileList.size());
		assertEquals("f1", ((Element) fileList.get(0)).attributeValue("fileId"));
	}

	@Test
	public void idsAreCollectedByDataType() throws Exception {
		// 'Customer' differs from 'customer' only in case, and 'other' matches no list. So of
		// seven parameters, the exact-match getters find five ids and the parseIn* methods find
		// six.
		Element in = in("<Parameter dataType='customer' id='c1'/>"
				+ "<Parameter dataType='Customer' id='c2'/>"
				+ "<Parameter dataType='business' id='b1'/>"
				+ "<Parameter dataType='contract' id='k1'/>"
				+ "<Parameter dataType='guaranty' id='g1'/>"
				+ "<Parameter dataType='afterloan' id='a1'/>"
				+ "<Parameter dataType='other' id='x1'/>");
		// getIn*Ids match dataType exactly, the parseIn* methods ignore case.
		assertEquals(Arrays.asList("c1"), ParseXMLHelper.getInCustomerIds(in));
		assertEquals(Arrays.asList("b1"), ParseXMLHelper.getInBusinessIds(in));
		assertEquals(Arrays.asList("k1"), ParseXMLHelper.getInContractIds(in));
		assertEquals(Arrays.asList("g1"), ParseXMLHelper.getInGuarantyIds(in));
		assertEquals(Arrays.asList("a1"), ParseXMLHelper.getInAfterloanIds(in));

		List customers = new ArrayList();
		List business = new ArrayList();
		List contracts = new ArrayList();
		List guaranties = new ArrayList();
		List afterloans = new ArrayList();
		ParseXMLHelper.parseInBusiness(in, customers, business, contracts, guaranties,
				afterloans);
		assertEquals(Arrays.asList("c1", "c2"), customers);
		assertEquals(Arrays.asList("b1"), business);
		assertEquals(Arrays.asList("k1"), contracts);
		assertEquals(Arrays.asList("g1"), guaranties);
		assertEquals(Arrays.asList("a1"), afterloans);

		// Emptying the lists first makes each following check independent of what the previous
		// call put in them.
		customers.clear();
		contracts.clear();
		guaranties.clear();
		// parseInContract takes no business or afterloan list, so b1 and a1 are not collected by
		// this call.
		ParseXMLHelper.parseInContract(in, customers, contracts, guaranties);
		assertEquals(Arrays.asList("c1", "c2"), customers);
		assertEquals(Arrays.asList("k1"), contracts);
		assertEquals(Arrays.asList("g1"), guaranties);

		customers.clear();
		guaranties.clear();
		// Only customers and guaranties are gathered here, so c1, c2 and g1 are the only ids
		// expected.
		ParseXMLHelper.parseInGuaranty(in, customers, guaranties);
		assertEquals(Arrays.asList("c1", "c2"), customers);
		assertEquals(Arrays.asList("g1"), guaranties);
	}
}
