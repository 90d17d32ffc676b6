package com.telvefen.user.model;

import java.util.List;

/**
 * The agent (alliance) page: the grades on sale and the explanation text.
 */
public class AllianceExplainBean {
    private List<GradesBean> grades;
    /**
     * May be null; its content may be null too.
     */
    private DescBean desc;

    public List<GradesBean> getGrades() {
        return grades;
    }

    public DescBean getDesc() {
        return desc;
    }

    /**
     * An agent grade and its price.
     */
    public static class GradesBean {
        private int id;
        private String name;
        private String price;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }
    }

    /**
     * The explanation shown under the grades.
     */
    public static class DescBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
