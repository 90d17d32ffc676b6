package com.telvefen.user.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One page of the user's offline (face to face) meeting requests.
 */
public class MeetingRecordBean {
    private List<ListBean> list;
    /**
     * True when the server has no further page after this one.
     */
    private boolean nothing;

    public List<ListBean> getList() {
        return list;
    }

    public boolean isNothing() {
        return nothing;
    }

    /**
     * A meeting request. Its row layout follows the review state.
     */
    public static class ListBean implements MultiItemEntity {
        private String createtime;
        private String meettime;
        private String desc;
        /**
         * Why the request was refused; set only when status is "2".
         */
        private String reason;
        /**
         * Review state, as the other reviewed records have it: "0" pending, "1" approved,
         * "2" refused.
         */
        private String status;
        private AreaBean area;

        public String getCreatetime() {
            return createtime;
        }

        public String getMeettime() {
            return meettime;
        }

        public String getDesc() {
            return desc;
        }

        public String getReason() {
            return reason;
        }

        public AreaBean getArea() {
            return area;
        }

        /**
         * 1 approved, 2 pending, 3 refused: the adapter's layouts for these states.
         */
        @Override
        public int getItemType() {
            if ("1".equals(status)) {
                return 1;
            }
            if ("2".equals(status)) {
                return 3;
            }
            return 2;
        }

        /**
         * Where the meeting takes place.
         */
        public static class AreaBean {
            /**
             * The full place name, province to region.
             */
            private String mergename;

            public String getMergename() {
                return mergename;
            }
        }
    }
}
