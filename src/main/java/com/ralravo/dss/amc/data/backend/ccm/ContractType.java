/*
 * Contract kinds; GetContractsRequest sends this constant's name as its Type query value.
 */
package com.ralravo.dss.amc.data.backend.ccm;

public enum ContractType {
    TERMS_AND_CONDITIONS
}
