/*
 * Holds one decoded response whose payload is a counted list of evaluation records.
 * SupplyJudgeResult extends BaseHttpResult and carries one DataBean, which pairs a count with a
 * list of ListBean records. Each record holds a JudgeScoreBean of eight category scores and a list
 * of dated JudgeContentBean text entries. Every class is a mutable bean with only the implicit
 * no-argument constructor and plain getters and setters, so callers walk
 * getData().getList().get(i).getJudge_score(). Nothing here validates, converts or copies values,
 * and every scalar stays a String.
 */
package com.zalbelia.retrofit_http_library.models.ztbiao;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.util.List;

public class SupplyJudgeResult extends BaseHttpResult {

    /**
     * Stays null until setData is called or a mapper fills it, so callers should check it before
     * calling getData().getList().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * count is a String and is not tied to list.size(); nothing here reconciles the two.
         * Integer.parseInt("12") gives 12, but an empty string throws NumberFormatException and an
         * absent value leaves null.
         */
        private String count;
        /**
         * Null when no list was set; an empty list and a missing list are different states to a
         * caller.
         */
        private List<ListBean> list;

        public String getCount() {
            return count;
        }

        /**
         * Returns the stored list itself, so adding to or clearing the returned list changes this
         * bean; setList likewise keeps the caller's reference rather than a copy.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String add_time;
            private String company_id;
            private String company_name;
            private String id;
            /**
             * Kept as raw text with no boolean conversion; the caller decides what values count as
             * hidden, for example by comparing with equals.
             */
            private String is_hidden;
            /**
             * Nested score object, null when the record has none; none of its values feed the
             * average fields below.
             */
            private JudgeScoreBean judge_score;
            /**
             * Both averages arrive as Strings and are never derived from judge_score here.
             * Double.parseDouble("4.5") gives 4.5, while null throws NullPointerException and a
             * non-numeric value throws NumberFormatException.
             */
            private String judge_score_avg;
            private String judge_time;
            private String project_name;
            private String score_avg;
            private String tender_id;
            private String tender_user_id;
            private String update_time;
            private String user_id;
            private String user_name;
            /**
             * Entries keep whatever order the list was given in; this class never sorts or
             * de-duplicates them.
             */
            private List<JudgeContentBean> judge_content;

            public String getAdd_time() {
                return add_time;
            }

            public String getCompany_id() {
                return company_id;
            }

            public String getCompany_name() {
                return company_name;
            }

            public String getId() {
                return id;
            }

            public String getIs_hidden() {
                return is_hidden;
            }

            public JudgeScoreBean getJudge_score() {
                return judge_score;
            }

            public String getJudge_score_avg() {
                return judge_score_avg;
            }

            public String getJudge_time() {
                return judge_time;
            }

            public String getProject_name() {
                return project_name;
            }

            public String getScore_avg() {
                return score_avg;
            }

            public String getTender_id() {
                return tender_id;
            }

            public String getTender_user_id() {
                return tender_user_id;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getUser_name() {
                return user_name;
            }

            public List<JudgeContentBean> getJudge_content() {
                return judge_content;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIs_hidden(String is_hidden) {
                this.is_hidden = is_hidden;
            }

            public void setJudge_score(JudgeScoreBean judge_score) {
                this.judge_score = judge_score;
            }

            public void setJudge_score_avg(String judge_score_avg) {
                this.judge_score_avg = judge_score_avg;
            }

            public void setJudge_time(String judge_time) {
                this.judge_time = judge_time;
            }

            public void setProject_name(String project_name) {
                this.project_name = project_name;
            }

            public void setScore_avg(String score_avg) {
                this.score_avg = score_avg;
            }

            public void setTender_id(String tender_id) {
                this.tender_id = tender_id;
            }

            public void setTender_user_id(String tender_user_id) {
                this.tender_user_id = tender_user_id;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public void setJudge_content(List<JudgeContentBean> judge_content) {
                this.judge_content = judge_content;
            }

            /**
             * Eight independent score Strings with no sum or average computed inside, so any total
             * is up to the caller. For instance, parsing "4" and "5" and adding gives 9, but a
             * null score must be treated as missing, not as zero, or the total and any average are
             * skewed.
             */
            public static class JudgeScoreBean {

                private String amount_score;
                private String correct_score;
                private String finace_score;
                private String price_score;
                private String product_score;
                private String safe_score;
                private String service_score;
                private String speed_score;

                public String getAmount_score() {
                    return amount_score;
                }

                public String getCorrect_score() {
                    return correct_score;
                }

                public String getFinace_score() {
                    return finace_score;
                }

                public String getPrice_score() {
                    return price_score;
                }

                public String getProduct_score() {
                    return product_score;
                }

                public String getSafe_score() {
                    return safe_score;
                }

                public String getService_score() {
                    return service_score;
                }

                public String getSpeed_score() {
                    return speed_score;
                }

                public void setAmount_score(String amount_score) {
                    this.amount_score = amount_score;
                }

                public void setCorrect_score(String correct_score) {
                    this.correct_score = correct_score;
                }

                public void setFinace_score(String finace_score) {
                    this.finace_score = finace_score;
                }

                public void setPrice_score(String price_score) {
                    this.price_score = price_score;
                }

                public void setProduct_score(String product_score) {
                    this.product_score = product_score;
                }

                public void setSafe_score(String safe_score) {
                    this.safe_score = safe_score;
                }

                public void setService_score(String service_score) {
                    this.service_score = service_score;
                }

                public void setSpeed_score(String speed_score) {
                    this.speed_score = speed_score;
                }
            }

            /**
             * One dated text entry attached to a record. add_time is an unparsed String, so
             * ordering entries by time needs it parsed first; comparing the raw strings orders
             * them only as text.
             */
            public static class JudgeContentBean {

                private String add_time;
                private String content;

                public String getAdd_time() {
                    return add_time;
                }

                public String getContent() {
                    return content;
                }

                public void setAdd_time(String add_time) {
                    this.add_time = add_time;
                }

                public void setContent(String content) {
                    this.content = content;
                }
            }
        }
    }
}
