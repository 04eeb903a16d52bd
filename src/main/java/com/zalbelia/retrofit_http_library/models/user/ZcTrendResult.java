/*
 * Holds three parallel series, count, money and win, each a list of small beans with a time label,
 * a total held as text and a numeric sumTotal. The three bean classes share one shape and differ
 * only in sumTotal's type: int for CountBean and WinBean, double for MoneyBean. Nothing here
 * computes sumTotal from total or lines the lists up, so a chart or table built from them must
 * match entries by time itself.
 */
package com.zalbelia.retrofit_http_library.models.user;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.util.List;

public class ZcTrendResult extends BaseHttpResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The three lists are set independently and may differ in length; index 2 of count and index 2
     * of money need not share a time value.
     */
    public static class DataBean {
        private List<CountBean> count;
        private List<MoneyBean> money;
        private List<WinBean> win;

        public List<CountBean> getCount() {
            return count;
        }

        public List<MoneyBean> getMoney() {
            return money;
        }

        public List<WinBean> getWin() {
            return win;
        }

        public void setCount(List<CountBean> count) {
            this.count = count;
        }

        public void setMoney(List<MoneyBean> money) {
            this.money = money;
        }

        public void setWin(List<WinBean> win) {
            this.win = win;
        }

        public static class WinBean {

            private String time;
            private String total;
            /**
             * Stored separately from total: if total is "3" but setSumTotal was never called,
             * getSumTotal returns 0.
             */
            private int sumTotal;

            public String getTime() {
                return time;
            }

            public String getTotal() {
                return total;
            }

            public int getSumTotal() {
                return sumTotal;
            }

            public void setSumTotal(int sumTotal) {
                this.sumTotal = sumTotal;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setTotal(String total) {
                this.total = total;
            }
        }

        public static class MoneyBean {

            private String time;
            private String total;
            /**
             * A double here, so it can carry fractions such as 12.5 that the int sumTotal of the
             * other beans cannot hold; it reads 0.0 when unset.
             */
            private double sumTotal;

            public String getTime() {
                return time;
            }

            public String getTotal() {
                return total;
            }

            public double getSumTotal() {
                return sumTotal;
            }

            public void setSumTotal(double sumTotal) {
                this.sumTotal = sumTotal;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setTotal(String total) {
                this.total = total;
            }
        }

        /**
         * Same fields and types as WinBean, but a separate class, so a change to one is not picked
         * up by the other and both must be kept in step by hand.
         */
        public static class CountBean {

            private String time;
            private String total;
            private int sumTotal;

            public String getTime() {
                return time;
            }

            public String getTotal() {
                return total;
            }

            public int getSumTotal() {
                return sumTotal;
            }

            public void setSumTotal(int sumTotal) {
                this.sumTotal = sumTotal;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setTotal(String total) {
                this.total = total;
            }
        }
    }
}
