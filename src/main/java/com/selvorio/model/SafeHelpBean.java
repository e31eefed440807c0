/*
 * Nests the safe-help data three levels deep: a category list entry wraps one category, and each
 * category has a name, a has-more flag and a list of phone entries. The outer classes hold no
 * fields of their own; all the data sits in CategoryBean and ListBean and is read and written
 * through plain accessors.
 */
package com.selvorio.model;

import java.io.Serializable;
import java.util.List;

/**
 * 安全求助：分类（名称、是否有更多）及其电话列表
 */
public class SafeHelpBean {

    public static class SafehelpBean {

        public static class CategoryListBean {

            private CategoryBean category;

            public CategoryBean getCategory() {
                return category;
            }

            public void setCategory(CategoryBean category) {
                this.category = category;
            }

            public static class CategoryBean {

                private String categoryName;
                private boolean hasMore;
                /**
                 * Null until setList is called; to pass the entries through an Intent as a whole,
                 * the List object itself must also be Serializable, as ArrayList is.
                 */
                private List<ListBean> list;

                public String getCategoryName() {
                    return categoryName;
                }

                public void setCategoryName(String categoryName) {
                    this.categoryName = categoryName;
                }

                public boolean isHasMore() {
                    return hasMore;
                }

                public void setHasMore(boolean hasMore) {
                    this.hasMore = hasMore;
                }

                public List<ListBean> getList() {
                    return list;
                }

                public void setList(List<ListBean> list) {
                    this.list = list;
                }

                /**
                 * 一条求助电话；可序列化，以便整张列表随 Intent 交给“更多”界面
                 */
                public static class ListBean implements Serializable {

                    /**
                     * Both fields are Strings, which keeps this class serializable without extra
                     * work.
                     */
                    private String name;
                    private String phone;

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getPhone() {
                        return phone;
                    }

                    public void setPhone(String phone) {
                        this.phone = phone;
                    }
                }
            }
        }
    }
}
