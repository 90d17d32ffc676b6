package com.telvefen.user.ui.view.PickCityView;

import com.telvefen.user.model.CommonAreaPickBean;

import java.util.List;

/**
 * 省：a province of the area tree shown by AreaPickerView, with its cities, each with its areas.
 * Built from the server's CommonAreaPickBean nodes and kept as JSON, so every level holds its own
 * id, shortname and children as plain fields.
 */
public class AddressBean {
    private int id;
    private String shortname;
    private List<CityBean> child;

    /**
     * Copies the node's id and short name.
     */
    public void setCommonAreaPickBean(CommonAreaPickBean bean) {
        id = bean.getId();
        shortname = bean.getShortname();
    }

    public int getId() {
        return id;
    }

    public String getShortname() {
        return shortname;
    }

    public List<CityBean> getChild() {
        return child;
    }

    public void setChild(List<CityBean> child) {
        this.child = child;
    }

    /**
     * 市
     */
    public static class CityBean {
        private int id;
        private String shortname;
        private List<Area> child;

        public void setCommonAreaPickBean(CommonAreaPickBean bean) {
            id = bean.getId();
            shortname = bean.getShortname();
        }

        public int getId() {
            return id;
        }

        public String getShortname() {
            return shortname;
        }

        public List<Area> getChild() {
            return child;
        }

        public void setChild(List<Area> child) {
            this.child = child;
        }

        /**
         * 区/县
         */
        public static class Area {
            private int id;
            private String shortname;

            public void setCommonAreaPickBean(CommonAreaPickBean bean) {
                id = bean.getId();
                shortname = bean.getShortname();
            }

            public int getId() {
                return id;
            }

            public String getShortname() {
                return shortname;
            }
        }
    }
}
