/*
 * Immutable description of a contract document: its URL, document id, variant id and a
 * ContractType derived from the type string passed in.
 */
package com.ralravo.dss.amc.domain.model.ccm;

import com.ralravo.dss.amc.data.backend.ccm.ContractType;

public class Contract {

    public final ContractType type;

    public final String url;

    public final String documentId;

    public final String contractVariantId;

    public Contract(String url, String type, String documentId, String contractVariantId) {
        this.url = url;
        // The type string is compared with the enum constant's toString, and a null type throws
        // NullPointerException here.
        if (type.equals(ContractType.TERMS_AND_CONDITIONS.toString())) {
            this.type = ContractType.TERMS_AND_CONDITIONS;
        } else {
            this.type = ContractType.TERMS_AND_CONDITIONS;
        }
        this.documentId = documentId;
        this.contractVariantId = contractVariantId;
    }
}
