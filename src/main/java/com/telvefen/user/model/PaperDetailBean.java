package com.telvefen.user.model;

import java.util.List;

/**
 * A document-service order before payment.
 */
public class PaperDetailBean {
    private String service_type_text;
    private PaperBean paper;
    private String total_price;
    /**
     * 40 while the order is still to be paid.
     */
    private int pay_type;

    public String getService_type_text() {
        return service_type_text;
    }

    public PaperBean getPaper() {
        return paper;
    }

    public String getTotal_price() {
        return total_price;
    }

    public int getPay_type() {
        return pay_type;
    }

    /**
     * The document ordered.
     */
    public static class PaperBean {
        private String name;
        /**
         * Total hours.
         */
        private String total;
        private String finishdate;
        /**
         * Where the document is sent; may be empty.
         */
        private String email;
        /**
         * Hours of each stage, in stage order.
         */
        private List<String> workhours;

        public String getName() {
            return name;
        }

        public String getTotal() {
            return total;
        }

        public String getFinishdate() {
            return finishdate;
        }

        public String getEmail() {
            return email;
        }

        public List<String> getWorkhours() {
            return workhours;
        }
    }
}
