package com.ralvadex.personalcenter.model;

/**
 * The configured text of the account cancellation agreement.
 */
public class MaterialManagementBean {
    public String logoutAgreement;
}
