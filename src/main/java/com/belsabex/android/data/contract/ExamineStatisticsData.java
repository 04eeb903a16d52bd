/*
 * Holds three lists of StatisticItem rows, deposit, seniority and tender, each set and read on its
 * own; a null list and an empty list are both possible and are not told apart here.
 */
package com.belsabex.android.data.contract;

import java.io.Serializable;
import java.util.List;

/**
 * 审核统计
 */
public class ExamineStatisticsData implements Serializable {

    /**
     * Each list keeps the reference passed to its setter, so a caller that edits the list
     * afterwards changes what the getter returns.
     */
    private List<StatisticItem> deposit;
    private List<StatisticItem> seniority;
    private List<StatisticItem> tender;

    public List<StatisticItem> getDeposit() {
        return deposit;
    }

    public List<StatisticItem> getSeniority() {
        return seniority;
    }

    public List<StatisticItem> getTender() {
        return tender;
    }

    public void setDeposit(List<StatisticItem> deposit) {
        this.deposit = deposit;
    }

    public void setSeniority(List<StatisticItem> seniority) {
        this.seniority = seniority;
    }

    public void setTender(List<StatisticItem> tender) {
        this.tender = tender;
    }

    /**
     * Static nested, so it can be created and serialized without an enclosing instance; it must
     * stay Serializable because the outer lists are serialized along with their rows.
     */
    public static class StatisticItem implements Serializable {
        /**
         * Every figure, including total, rate, count and value, is a string: a rate such as "12.5"
         * is never turned into a number here, so callers must parse it before any arithmetic, and
         * unit is kept separate rather than appended.
         */
        private String unit;
        private String total;
        private String rate;
        private String name;
        private String count;
        private String value;
        private String remark;

        public String getUnit() {
            return unit;
        }

        public String getTotal() {
            return total;
        }

        public String getRate() {
            return rate;
        }

        public String getName() {
            return name;
        }

        public String getCount() {
            return count;
        }

        public String getValue() {
            return value;
        }

        public String getRemark() {
            return remark;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
