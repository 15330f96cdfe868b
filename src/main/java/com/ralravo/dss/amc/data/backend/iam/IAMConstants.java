package com.ralravo.dss.amc.data.backend.iam;

/**
 * Brand value sent in the meta block of registration requests.
 */
public class IAMConstants {
    /**
     * iam parameter to use
     */
    public static final String Brand = "soldatix";

}
