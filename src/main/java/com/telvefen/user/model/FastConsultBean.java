/*
 * Groups an int named free with two ServiceDescriptionBean references. Getters return the stored
 * references, so both start null while free starts at 0.
 */
package com.telvefen.user.model;

public class FastConsultBean {

    private int free;
    private ServiceDescriptionBean service_info_text;
    private ServiceDescriptionBean service_info_tel;

    public int getFree() {
        return free;
    }

    public void setFree(int free) {
        this.free = free;
    }

    public ServiceDescriptionBean getService_info_text() {
        return service_info_text;
    }

    public void setService_info_text(ServiceDescriptionBean service_info_text) {
        this.service_info_text = service_info_text;
    }

    public ServiceDescriptionBean getService_info_tel() {
        return service_info_tel;
    }

    public void setService_info_tel(ServiceDescriptionBean service_info_tel) {
        this.service_info_tel = service_info_tel;
    }

}
