package com.telvefen.user.model;

import java.util.List;

/**
 * One help-centre group: its name and the articles under it.
 */
public class HelpCenterBean {
    private String name;
    private List<ArticleListBean> article_list;

    public String getName() {
        return name;
    }

    public List<ArticleListBean> getArticle_list() {
        return article_list;
    }

    /**
     * An article title; id opens the article.
     */
    public static class ArticleListBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
