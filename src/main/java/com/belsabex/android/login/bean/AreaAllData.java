/*
 * Holds a three-level tree: a list of top-level entries, each with a list of second-level entries,
 * each with a list of leaf entries. Every level carries an int codeX and a name. No code here
 * checks that codes are unique or that lists are present. All four classes implement Serializable,
 * so the whole tree can be put in an Intent or Bundle.
 */
package com.belsabex.android.login.bean;

import java.io.Serializable;
import java.util.List;

public class AreaAllData implements Serializable {
    private List<JsonBean> data;

    public List<JsonBean> getData() {
        return data;
    }

    public void setData(List<JsonBean> data) {
        this.data = data;
    }

    /**
     * Top level of the tree; its city list stays null until setCity runs, so callers walking the
     * tree must handle a missing child list.
     */
    public static class JsonBean implements Serializable {
        private List<CityBean> city;
        private int codeX;
        private String name;

        public List<CityBean> getCity() {
            return city;
        }

        public void setCity(List<CityBean> city) {
            this.city = city;
        }

        public int getCodeX() {
            return codeX;
        }

        public void setCodeX(int codeX) {
            this.codeX = codeX;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Middle level, holding its leaf entries in area together with its own code and name.
         */
        public static class CityBean implements Serializable {
            private List<AreaBean> area;
            private int codeX;
            private String name;

            public List<AreaBean> getArea() {
                return area;
            }

            public void setArea(List<AreaBean> area) {
                this.area = area;
            }

            public int getCodeX() {
                return codeX;
            }

            public void setCodeX(int codeX) {
                this.codeX = codeX;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Leaf level: no child list, only the code and name.
             */
            public static class AreaBean implements Serializable {
                private int codeX;
                private String name;

                public int getCodeX() {
                    return codeX;
                }

                public void setCodeX(int codeX) {
                    this.codeX = codeX;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
