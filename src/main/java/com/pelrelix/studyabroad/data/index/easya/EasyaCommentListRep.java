/*
 * One page of reviews for a course-professor pair, together with the total number of reviews used
 * for paging.
 */
package com.pelrelix.studyabroad.data.index.easya;

import com.pelrelix.studyabroad.data.RepCode;

import java.util.List;

/**
 * 课程评价列表
 */
public class EasyaCommentListRep extends RepCode {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Used for paging; for example, a total of 25 at 10 per page means pages 1, 2 and 3, the
         * last holding 5.
         */
        private int total;// 评价总数
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * An empty subclass that reuses EasyaInfoRep's review fields, so each review in this list
         * keeps its agree and oppose counts and the user's own vote.
         */
        public static class ListBean extends EasyaInfoRep.DataBean.TeachListBean.EvaluationListBean {
        }
    }
}
