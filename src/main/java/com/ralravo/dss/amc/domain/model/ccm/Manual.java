/*
 * Serializable record of a product manual: its URL, format and publication type as given strings,
 * plus an optional Sections holder. Only sections can be replaced after construction. The nested
 * enums give fixed names for publication and manual kinds.
 */
package com.ralravo.dss.amc.domain.model.ccm;

import java.io.Serializable;

public class Manual implements Serializable {

    public enum PublicationType {
        OPERATORS_MANUAL,
        QUICK_GUIDE,
        ASSEMBLY_INSTRUCTION,
        SPARE_PARTS,
        TECHNICAL_MANUAL,
        SERVICE_BULLETIN,
        SERVICE_MANAGER_BULLETIN,
        SERVICE_PLAN,
        WORK_MANUAL,
        FREQUENTLY_ASKED_QUESTIONS,
        SECURITY_DATA_SHEET,
        UNKNOWN,
        UNKOWN_TO_AM
    }

    public enum ManualType {
        OPERATOR_MANUAL,
        MAINTENANCE,
        TROUBLESHOOTING,
    }

    private String url;

    private String format;

    /**
     * Kept as the raw string received and not converted to PublicationType, so values outside the
     * enum pass through unchanged.
     */
    private String publicationType;

    private Sections sections;

    public Manual(String url, String format, String publicationType, Sections sections) {
        this.url = url;
        this.format = format;
        this.publicationType = publicationType;
        this.sections = sections;
    }

    public String getUrl() {
        return url;
    }

    public String getFormat() {
        return format;
    }

    public String getPublicationType() {
        return publicationType;
    }

    public Sections getSections() {
        return sections;
    }

    public void setSections(Sections sections) {
        this.sections = sections;
    }
}
