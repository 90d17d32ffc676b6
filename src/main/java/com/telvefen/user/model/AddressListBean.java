package com.telvefen.user.model;

import java.io.Serializable;

/**
 * One shipping address. Serializable because screens pass the whole address as an Intent extra
 * ("address", "addressId"); the nested area must be Serializable too.
 */
public class AddressListBean implements Serializable {
    private int id;
    private String name;
    private String phone;
    private int province_id;
    private int city_id;
    private int region_id;
    private String detail;
    /**
     * 1 marks the default address.
     */
    private int is_default;
    private AreaBean area;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public int getProvince_id() {
        return province_id;
    }

    public int getCity_id() {
        return city_id;
    }

    public int getRegion_id() {
        return region_id;
    }

    public String getDetail() {
        return detail;
    }

    public int getIs_default() {
        return is_default;
    }

    public AreaBean getArea() {
        return area;
    }

    /**
     * Names of the address's province, city and region; text is the whole area in one string.
     */
    public static class AreaBean implements Serializable {
        private String province;
        private String city;
        private String region;
        private String text;

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getRegion() {
            return region;
        }

        public String getText() {
            return text;
        }
    }
}
