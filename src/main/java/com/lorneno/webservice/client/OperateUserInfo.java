/*
 * Mutable bean for the operator on whose behalf requests are built: user id and name, department,
 * role and business step. Every field is null until its setter is called.
 */
package com.lorneno.webservice.client;

/**
 * <p>
 * Title: 操作人信息对象
 * </p>
 */
public class OperateUserInfo {

	private String userId;// 用户编号
	private String userName;// 用户名称
	/**
	 * The tests do not check this as an attribute of its own. Together with userId it yields the
	 * loginToken expected on the User element, computed as TokenHelper.getTokenString(userId,
	 * deptId).
	 */
	private String deptId;// 部门编号
	private String roleId;// 角色编号
	private String bizStep;// 业务阶段

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getDeptId() {
		return deptId;
	}

	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getBizStep() {
		return bizStep;
	}

	public void setBizStep(String bizStep) {
		this.bizStep = bizStep;
	}

}
