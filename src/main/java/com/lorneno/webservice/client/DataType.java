/*
 * String constants written into the caseType and dataType attributes of request XML; the clients
 * shown use FINANCE, CUSTOMER, BUSINESS and CONTRACT, while commonList entries carry their
 * caseType string directly.
 */
package com.lorneno.webservice.client;

public final class DataType {
    /**
     * 信贷补录
     */
    public static final String FINANCE = "finance";
    /**
     * 客户
     */
    public static final String CUSTOMER = "customer";
    /**
     * 公司业务
     */
    public static final String BUSINESS = "business";
    /**
     * 公司合同
     */
    public static final String CONTRACT = "contract";
    /**
     * 贷后管理
     */
    public static final String AFTERLOAN = "afterloan";
    /**
     * 阶段属性/审批/质检信息/风险报告表
     */
    public static final String CREDIT = "credit";
    /**
     * 担保人信息/担保主体信息
     */
    public static final String GUARANTY = "guaranty";
    /**
     * 法律顾问信息
     */
    public static final String JUDICATURE = "judicature";
    /**
     * 其他合同信息
     */
    public static final String OTHERCONT = "othercont";

}
