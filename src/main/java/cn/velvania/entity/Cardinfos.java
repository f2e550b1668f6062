/*
 * Holds one bank-card or settlement-account record as plain strings, with a getter and a setter
 * for each field and no validation or conversion.
 */
package cn.velvania.entity;

public class Cardinfos {
	private String openAcctId;
	private String openAcctName;
	private String isDefault;
	private String openBranchId;
	private String openAreaId;
	private String openBankId;
	private String openBankName;
	private String openProvId;
	private String liqCardId;
	private String openBranchName;
	
	/**
	 * Only five of the ten fields are set here; branch id, branch name, area, bank id and province
	 * stay null until their setters are called. isDefault is kept as a string, and this class does
	 * not define which values it may take.
	 */
	public Cardinfos(String openAcctId, String openAcctName, String isDefault,String liqCardId,String openBankName){
		this.openAcctId = openAcctId;
		this.openAcctName = openAcctName;
		this.isDefault = isDefault;
		this.liqCardId = liqCardId;
		this.openBankName = openBankName;
	}

	public String getOpenAcctId() {
		return openAcctId;
	}

	public void setOpenAcctId(String openAcctId) {
		this.openAcctId = openAcctId;
	}

	public String getOpenBranchId() {
		return openBranchId;
	}

	public void setOpenBranchId(String openBranchId) {
		this.openBranchId = openBranchId;
	}

	public String getOpenBankId() {
		return openBankId;
	}

	public void setOpenBankId(String openBankId) {
		this.openBankId = openBankId;
	}

	public String getOpenAreaId() {
		return openAreaId;
	}

	public void setOpenAreaId(String openAreaId) {
		this.openAreaId = openAreaId;
	}

	public String getOpenAcctName() {
		return openAcctName;
	}

	public void setOpenAcctName(String openAcctName) {
		this.openAcctName = openAcctName;
	}

	public String getIsDefault() {
		return isDefault;
	}

	public void setIsDefault(String isDefault) {
		this.isDefault = isDefault;
	}

	public String getOpenProvId() {
		return openProvId;
	}

	public void setOpenProvId(String openProvId) {
		this.openProvId = openProvId;
	}

	public String getLiqCardId() {
		return liqCardId;
	}

	public void setLiqCardId(String liqCardId) {
		this.liqCardId = liqCardId;
	}

	public String getOpenBankName() {
		return openBankName;
	}

	public void setOpenBankName(String openBankName) {
		this.openBankName = openBankName;
	}

	public String getOpenBranchName() {
		return openBranchName;
	}

	public void setOpenBranchName(String openBranchName) {
		this.openBranchName = openBranchName;
	}
	
	
}
