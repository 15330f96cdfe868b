/*
 * Holds the status, code, title and detail of a backend error reply, and reports a missing pairing
 * only when status 400 comes with that code.
 */
package com.ralravo.dss.amc.data.backend;

public class BackendErrorResponse {

    private static final String PAIRING_NOT_FOUND = "pairing.not.found";

	private String code;
	private String detail;
	private int status;
	private String title;

    public boolean isPairingNotFound() {
        return (status == 400 && PAIRING_NOT_FOUND.equals(code));
    }

    @Override
    public String toString() {
        return "status " + status + ", code " + code + ", title "+ title + ", detail "+ detail+ ": "+super.toString();
    }
}
