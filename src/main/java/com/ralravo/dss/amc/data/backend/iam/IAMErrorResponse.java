/*
 * Gson model of an IAM error body: a list of errors, each with code, detail, title and status.
 */
package com.ralravo.dss.amc.data.backend.iam;

import java.util.List;

public class IAMErrorResponse {

    List<Error> errors;

    class Error {
        public String code;
        public String detail;
        public String title;
        public int status;
    }
}
