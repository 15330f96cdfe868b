/*
 * Holds two strings, a maintenance URL and a troubleshooting URL, both replaceable through
 * setters. The getters and setters add Url to the field names.
 */
package com.ralravo.dss.amc.domain.model.ccm;

public class Sections {

    private String maintenance;

    private String troubleshooting;

    public Sections(String maintenance, String troubleshooting) {
        this.maintenance = maintenance;
        this.troubleshooting = troubleshooting;
    }

    public String getMaintenanceUrl() {
        return maintenance;
    }

    public void setMaintenanceUrl(String maintenance) {
        this.maintenance = maintenance;
    }

    public String getTroubleshootingUrl() {
        return troubleshooting;
    }

    public void setTroubleshootingUrl(String troubleshooting) {
        this.troubleshooting = troubleshooting;
    }


}
