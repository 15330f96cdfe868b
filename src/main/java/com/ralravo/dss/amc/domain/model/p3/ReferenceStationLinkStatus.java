/*
 * Link strength levels from None to High, plus a separate Error value.
 */
package com.ralravo.dss.amc.domain.model.p3;

public enum ReferenceStationLinkStatus {
    None,
    Low,
    Medium,
    High,
    Error
}
